/*
 * Runs either a click lambda or, for KIND_BONUS, the tutorial bonus page's buttons, which switch
 * the host's page through currentPage.
 */
package app.click

import android.view.View
import app.base.BaseFragment
import com.ixsalor.z7.R

/**
 * Merged click listener (R8 group). Made from a lambda, it runs the lambda with the clicked view;
 * made from (target, kind), the kind picks the page and its body.
 */
class ActionCallbackL(private val target: Any?, private val kind: Int, private val body: ((View) -> Unit)?) : View.OnClickListener {

    /**
     * Kind -1 matches no branch, so only the lambda runs.
     */
    constructor(body: (View) -> Unit) : this(null, -1, body)

    constructor(target: Any, kind: Int) : this(target, kind, null)

    override fun onClick(view: View) {
        // The lambda, when given, runs before the kind branch; a listener made from target and
        // kind has none.
        body?.invoke(view)
        when (kind) {
            KIND_BONUS -> onBonusClick(target as BaseFragment, view)
        }
    }

    /** BonusFragment: "get bonus" goes on to the double-bonus page, "no thanks" leaves the tutorial. */
    private fun onBonusClick(fragment: BaseFragment, view: View) {
        // Clicks on any other view id do nothing.
        when (view.id) {
            R.id.btnGetBonus -> fragment.baseActivity().currentPage.setValue(R.layout.fragment_double_bonus)
            R.id.btnNoThanks -> fragment.baseActivity().currentPage.setValue(CLOSE_PAGE)
        }
    }

    companion object {
        /** The tutorial's bonus page (BonusFragment). */
        const val KIND_BONUS = 14

        /** The page id that ends the tutorial screen (TutorialActivity finishes on it). */
        private const val CLOSE_PAGE = R.layout.layout_native_ad_dummy_shimmer
    }
}
