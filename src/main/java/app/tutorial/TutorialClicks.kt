/*
 * Routes taps on the tutorial page by view id: two ids move the ViewPager2 forward one page, and a
 * third starts the reward request, whose retries and reply handling come from TutorialFragment's
 * nested classes.
 */
package app.tutorial

import android.view.View
import androidx.constraintlayout.core.state.e_2
import androidx.viewpager2.widget.ViewPager2
import app.rx.RequestBinder
import com.ixsalor.z7.R
import single.ApiResult

/**
 * The tutorial page's buttons (ActionCallback kind 14): the arrow and the label move to the next
 * step; the last step's button asks the server for the welcome reward, whose reply decides the
 * next page (TutorialFragment.PaymentResultCallback / ErrorCallback).
 */
object TutorialClicks {
    @JvmStatic
    fun onClick(fragment: TutorialFragment, v: View) {
        when (v.id) {
            R.id.txtTutorial, R.id.ivNext -> (fragment.findCachedView(R.id.fragment_tutorial_vp) as ViewPager2).apply {
                currentItem += 1
            }
            R.id.txtNext -> requestReward(fragment)
        }
    }

    private fun requestReward(fragment: TutorialFragment) {
        // A request already stored in fragment.disposable makes later taps return here, so
        // repeated taps send one request.
        if (fragment.disposable != null) return
        fragment.baseActivity().showLoading()
        // One counter is made per request, so every retry of this request counts against the same
        // limit.
        val retry = TutorialFragment.RetryCounterLambda()
        val request = ApiResult(e_2.s).retryWhen { errors -> retry.invoke(errors) }
        val disposable = RequestBinder.bind(request, TutorialFragment.ErrorCallback(fragment), TutorialFragment.PaymentResultCallback(fragment))
        fragment.disposable = disposable
        // The request is also added to the fragment's disposables, so it is disposed together with
        // them.
        fragment.disposables.add(disposable)
    }
}
