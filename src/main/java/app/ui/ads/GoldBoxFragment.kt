/*
 * Builds the gold box page. Four views share one ClickDispatcher of kind 5, and the opening Lottie
 * view starts hidden. animationListener reveals the close text when an animation it is attached to
 * ends.
 */
package app.ui.ads

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import com.airbnb.lottie.LottieAnimationView
import com.ixsalor.z7.R

/**
 * The gold box popup page: a box to tap (it plays its opening animation and its label turns into
 * "stop"), the stop confirmation, and two close buttons (ClickDispatcher kind 5).
 */
class GoldBoxFragment : BaseFragment(), ActionHandler {
    override val layoutId: Int = R.layout.fragment_gold_box
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * The dispatcher is created once with the fragment and reused for every button.
     */
    private val clickListener = ClickDispatcher(this, 5)

    /** When the opening animation ends, the opened box stays and the close button shows. */
    @JvmField
    val animationListener: Animator.AnimatorListener = object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            // findCachedView may return null, in which case nothing is shown.
            findCachedView(R.id.fragment_gold_box_tv_close)?.visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listOf(R.id.fragment_gold_box_iv_close, R.id.fragment_gold_box_tv_close, R.id.fragment_gold_box_lav_box, R.id.fragment_gold_box_tv_stop)
            .forEach { view.findViewById<View>(it).setOnClickListener(clickListener) }
        // The opening view is hidden from the start, and nothing in this class makes it visible
        // again.
        view.findViewById<LottieAnimationView>(R.id.fragment_gold_box_lav_open).visibility = View.GONE
    }

    /** Closes the gold box and the screen showing it. */
    fun dismissGoldBox() {
        // Closing goes through the host activity, so the whole screen closes, not only this page.
        baseActivity().closeScreen()
    }
}
