package app.click

import android.view.View
import app.currency.ui.MyStatusDrawingHistoryFragment
import app.home.XCashHomeClicks
import app.home.XCashHomeFragment
import com.ixsalor.z7.R

/**
 * The app's merged click listeners of one R8 lambda group (target, kind): the kind picks the
 * screen whose click runs. [data] is the view clicked last; a listener made by [build2] first maps
 * itself to the view to handle (its lambda reads [data]).
 */
class ActionCallbackK(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    @JvmField
    var data: Any? = null

    private var viewOf: (ActionCallbackK.() -> View?)? = null

    override fun onClick(v: View) {
        data = v
        when (kind) {
            KIND_X_CASH_HOME -> XCashHomeClicks.onClick(target as XCashHomeFragment, viewOf?.invoke(this) ?: v)
            KIND_DRAWING_HISTORY -> (target as MyStatusDrawingHistoryFragment).showDraw(if (v.id == R.id.iv_next_draw) 1 else -1)
            else -> {}
        }
    }

    companion object {
        /** XCashHomeFragment's buttons, list titles and list rows. */
        const val KIND_X_CASH_HOME = 2

        /** MyStatusDrawingHistoryFragment: the previous / next draw arrows. */
        const val KIND_DRAWING_HISTORY = 11

        /** The XCash tab's listener; [viewOf] gives the view a click is handled for. */
        @JvmStatic
        fun build2(fragment: XCashHomeFragment, viewOf: ActionCallbackK.() -> View?): ActionCallbackK =
            ActionCallbackK(fragment, KIND_X_CASH_HOME).also { it.viewOf = viewOf }
    }
}
