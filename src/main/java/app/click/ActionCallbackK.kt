/*
 * Sends a click, by kind, to the XCash home handler, the random box switch-off or the drawing
 * history arrows. Each kind casts target to its own page type, so a listener must be built with
 * the fragment its kind expects, or the cast throws.
 */
package app.click

import android.view.View
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import app.config.EndingConfig
import app.currency.ui.EndingPopupFragment
import app.currency.ui.MyStatusDrawingHistoryFragment
import app.home.XCashHomeClicks
import app.home.XCashHomeFragment
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.helper.service.LottoService
import com.sv.framework.multilingual.VibaSwitchMaterial
import tracking.AnalyticsLogger

/**
 * The app's merged click listeners of one R8 lambda group (target, kind): the kind picks the
 * screen whose click runs. [data] is the view clicked last; a listener made by [build2] first maps
 * itself to the view to handle (its lambda reads [data]).
 */
class ActionCallbackK(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    @JvmField
    var data: Any? = null

    /**
     * Null unless the listener was made by build2.
     */
    private var viewOf: (ActionCallbackK.() -> View?)? = null

    override fun onClick(v: View) {
        // Stored before the dispatch, so viewOf sees this click.
        data = v
        when (kind) {
            // With no viewOf, or one that returns null, the clicked view itself is handled.
            KIND_X_CASH_HOME -> XCashHomeClicks.onClick(target as XCashHomeFragment, viewOf?.invoke(this) ?: v)
            KIND_RANDOM_BOX_OFF -> turnRandomBoxOff(target as EndingPopupFragment)
            // iv_next_draw steps +1; any other view, the previous arrow, steps -1.
            KIND_DRAWING_HISTORY -> (target as MyStatusDrawingHistoryFragment).showDraw(if (v.id == R.id.iv_next_draw) 1 else -1)
            else -> {}
        }
    }

    /** The user confirmed turning the random box off: it stops, and its list and hint go. */
    private fun turnRandomBoxOff(fragment: EndingPopupFragment) {
        EndingConfig.instance.setEndingAvailable(false)
        LottoService.stop(fragment.baseActivity())
        AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_randombox_off))
        // findCachedView returns null for a missing view, and ?. then skips it.
        fragment.findCachedView(R.id.layoutLockerPermissionInfo)?.visibility = View.GONE
        fragment.findCachedView(R.id.appListRecyclerView)?.visibility = View.GONE
        (fragment.findCachedView(R.id.switchRandombox) as VibaSwitchMaterial).apply {
            // The switch cast has no null check, so the page must contain switchRandombox.
            isChecked = false
            // Attaching replaces any listener the switch had, and it happens only after the
            // uncheck.
            setOnCheckedChangeListener(fragment.switchListener)
        }
    }

    companion object {
        /** XCashHomeFragment's buttons, list titles and list rows. */
        const val KIND_X_CASH_HOME = 2

        /** EndingPopupFragment: the random box's "Turn off" in its confirm dialog. */
        const val KIND_RANDOM_BOX_OFF = 8

        /** MyStatusDrawingHistoryFragment: the previous / next draw arrows. */
        const val KIND_DRAWING_HISTORY = 11

        /** The XCash tab's listener; [viewOf] gives the view a click is handled for. */
        @JvmStatic
        fun build2(fragment: XCashHomeFragment, viewOf: ActionCallbackK.() -> View?): ActionCallbackK =
            ActionCallbackK(fragment, KIND_X_CASH_HOME).also { it.viewOf = viewOf }
    }
}
