package app.click

import android.view.View
import app.currency.ui.MyStatusDrawingHistoryFragment
import com.ixsalor.z7.R

/**
 * The app's merged click listeners of one R8 lambda group (target, kind): the kind picks the
 * screen whose click runs.
 */
class ActionCallbackK(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            KIND_DRAWING_HISTORY -> (target as MyStatusDrawingHistoryFragment).showDraw(if (v.id == R.id.iv_next_draw) 1 else -1)
            else -> {}
        }
    }

    companion object {
        /** MyStatusDrawingHistoryFragment: the previous / next draw arrows. */
        const val KIND_DRAWING_HISTORY = 11
    }
}
