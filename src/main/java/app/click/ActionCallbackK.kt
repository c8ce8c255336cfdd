package app.click

import android.view.View
import app.home.XCashHomeClicks
import app.home.XCashHomeFragment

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
            else -> {}
        }
    }

    companion object {
        /** XCashHomeFragment's buttons, list titles and list rows. */
        const val KIND_X_CASH_HOME = 2

        /** The XCash tab's listener; [viewOf] gives the view a click is handled for. */
        @JvmStatic
        fun build2(fragment: XCashHomeFragment, viewOf: ActionCallbackK.() -> View?): ActionCallbackK =
            ActionCallbackK(fragment, KIND_X_CASH_HOME).also { it.viewOf = viewOf }
    }
}
