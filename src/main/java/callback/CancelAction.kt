/*
 * Handles a dialog cancel tap by only logging the target's class name and the kind; nothing else
 * changes.
 */
package callback

import android.view.View
import logging.Logger2

/**
 * Merged dialog action (R8 group) for a dialog's cancel button; kind 10 (WalletDetailFragment's
 * favourite dialog): nothing changes, the dialog has closed.
 */
class CancelAction(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        Logger2.log("cancel [${target.javaClass.simpleName}] [$kind]")
    }
}
