/*
 * Runs the tutorial pager. onViewCreated fills a ViewPager2 with four TutorialData pages, links a
 * dots indicator to it, and on each page change toggles which of txtNext, txtTutorial and ivNext
 * is visible; all three share one click callback. The nested callbacks handle the outcome of a
 * request held in disposable. Both first hide progress and clear that subscription;
 * PaymentResultCallback then either records the bonus and moves the host to the bonus layout or
 * returns home, while ErrorCallback reports the error and returns home. RetryCounterLambda maps an
 * error stream through a wrapper that carries an attempt counter.
 */
package app.tutorial

import aa.TutorialPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager2.widget.ViewPager2
import com.ixsalor.z7.R
import com.ixsalor.z7.business.tutorial.model.TutorialData
import com.ixsalor.z7.business.tutorial.ui.TutorialActivity
import com.sv.framework.multilingual.VibaTextView
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.session.SessionController
import app.base.BaseFragment
import app.evvobex.CallbackWrapper
import logging.Logger2
import java.util.concurrent.atomic.AtomicInteger
import geo.country.BooleanEnum
import kotlin.jvm.internal.Lambda
import app.network.HttpErrorMapper
import app.settings.AppPreferences
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import com.google.gson.JsonObject
import app.click.ActionCallback
import z9.TutorialStep

class TutorialFragment : BaseFragment() {
    companion object {
        const val defaultIndex = 0
    }

    override val layoutId = R.layout.fragment_tutorial
    override val hostActivity get() = baseActivity() as TutorialActivity

    /**
     * Recreated in every onViewCreated, so a rebuilt view never reuses pages from an earlier
     * adapter.
     */
    private lateinit var tutorialAdapter: TutorialPagerAdapter
    /**
     * Held so that both result callbacks can dispose the subscription and reset this field to null
     * once a result or an error arrives.
     */
    var disposable: Disposable? = null

    private val clickListener = ActionCallback(this, 14)

    class ErrorCallback(
        private val fragment: TutorialFragment,
    ) : Lambda<Unit>(1), Function1<Throwable, Unit> {
        // Order matters: the progress indicator is hidden and the subscription released before the
        // error is mapped for display and the host is switched to the home layout.
        override fun invoke(p1: Throwable) {
            Logger2.log("it--- [$p1]")
            with(fragment) {
                baseActivity().hideProgress()
                dispose(disposable)
                disposable = null
                // The error goes to HttpErrorMapper with the flag set to true; the page change on
                // the next line happens regardless of how the error is presented.
                HttpErrorMapper.handle(baseActivity(), p1, true)
                baseActivity().currentPage.setValue(R.layout.fragment_home_main)
            }
        }
    }

    // Wraps the error stream with a shared attempt counter
    class RetryCounterLambda : Lambda<Flowable<Any>>(1), Function1<Flowable<Throwable>, Flowable<Any>> {
        override fun invoke(
            values: Flowable<Throwable>,
        ): Flowable<Any> {
            // A fresh counter is created for each call, so attempts are counted per wrapped error
            // stream, not across streams.
            val counter = AtomicInteger()
            // The same counter instance is captured in the wrapper, so each successive error on
            // this stream sees the count left by the previous one.
            return values.flatMap(CallbackWrapper(CounterFunctionL(counter), 10))
        }
    }

    class PaymentResultCallback(
        private val fragment: TutorialFragment,
    ) : Lambda<Unit>(1), Function1<JsonObject, Unit> {
        /**
         * Both branches navigate only after the subscription has been disposed, matching
         * ErrorCallback's order.
         */
        override fun invoke(obj: JsonObject) {
            with(fragment) {
                baseActivity().hideProgress()
                dispose(disposable)
                disposable = null

                // On success, the tutorial-seen flag and the session data are updated first, then
                // xc_amount is stored where BonusFragment and DoubleBonusFragment read it, and
                // only then is the page switched.
                if (obj["is_success"].asBoolean) {
                    AppPreferences.INSTANCE.isNeverSeeTutorial = true
                    SessionController.etcData.update(BooleanEnum.True)
                    AppPreferences.INSTANCE.xCashAmountTutorial = obj["xc_amount"].asLong
                    baseActivity().currentPage.setValue(R.layout.fragment_bonus)
                } else {
                    baseActivity().currentPage.setValue(R.layout.fragment_home_main)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onPause() {
        super.onPause()
        adHelper().show()
    }

    override fun onResume() {
        super.onResume()
        adHelper().show()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        tutorialAdapter = TutorialPagerAdapter()

        with(findCachedView(R.id.fragment_tutorial_vp) as ViewPager2) {
            adapter = tutorialAdapter
            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    // Positions are looked up through TutorialStep.sparseArray; a position with no
                    // matching step falls into the else branch and leaves all three views as they
                    // were.
                    override fun onPageSelected(position: Int) {
                        Logger2.log("position = $position")
                        val step = TutorialStep.sparseArray.get(position)
                        Logger2.log("controlTutorialBtn")
                        when (step) {
                            TutorialStep.First -> {
                                Logger2.log("TutorialEnum.First")

                                findCachedView(R.id.txtNext)?.visibility = View.INVISIBLE
                                findCachedView(R.id.txtTutorial)?.visibility = View.VISIBLE
                                findCachedView(R.id.ivNext)?.visibility = View.VISIBLE
                            }

                            TutorialStep.Second -> {
                                Logger2.log("TutorialEnum.Second")

                                findCachedView(R.id.txtNext)?.visibility = View.INVISIBLE
                                findCachedView(R.id.txtTutorial)?.visibility = View.VISIBLE
                                findCachedView(R.id.ivNext)?.visibility = View.VISIBLE
                            }

                            TutorialStep.Third -> {
                                Logger2.log("TutorialEnum.Third")

                                findCachedView(R.id.txtNext)?.visibility = View.INVISIBLE
                                findCachedView(R.id.txtTutorial)?.visibility = View.VISIBLE
                                findCachedView(R.id.ivNext)?.visibility = View.VISIBLE
                            }

                            TutorialStep.Forth -> {
                                Logger2.log("TutorialEnum.Forth")

                                // Only the last page swaps the controls: txtNext appears while
                                // txtTutorial and ivNext are hidden. INVISIBLE keeps their layout
                                // space, so nothing shifts between pages.
                                findCachedView(R.id.txtNext)?.visibility = View.VISIBLE
                                findCachedView(R.id.txtTutorial)?.visibility = View.INVISIBLE
                                findCachedView(R.id.ivNext)?.visibility = View.INVISIBLE
                            }

                            else -> Unit
                        }
                    }
                },
            )

            // Pages are added after the change callback is registered and in step order, so each
            // adapter position lines up with the step the callback expects.
            tutorialAdapter.add(TutorialData(TutorialStep.First))
            tutorialAdapter.add(TutorialData(TutorialStep.Second))
            tutorialAdapter.add(TutorialData(TutorialStep.Third))
            tutorialAdapter.add(TutorialData(TutorialStep.Forth))

            (findCachedView(R.id.dipTutorial) as DotsIndicator).setViewPager2(this)
        }

        (findCachedView(R.id.txtTutorial) as VibaTextView).setOnClickListener(clickListener)
        (findCachedView(R.id.ivNext) as AppCompatImageView).setOnClickListener(clickListener)
        (findCachedView(R.id.txtNext) as VibaTextView).setOnClickListener(clickListener)
        (findCachedView(R.id.fragment_tutorial_vp) as ViewPager2).currentItem = TutorialStep.First.no
    }

}
