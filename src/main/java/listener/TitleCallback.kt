/*
 * Click listener for the message's button: every click, whichever view it came from, passes the
 * message and its activity to openInfoLanding.
 */
package listener

import android.view.View
import app.base.BaseActivity
import com.sv.framework.base.model.InfoMsgTypeData
import handler.openInfoLanding

/** The button of a one-button information message with a title (a PopupDialog): closes it, opens its landing. */
class TitleCallback(
    private val info: InfoMsgTypeData,
    private val activity: BaseActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) = openInfoLanding(info, activity)
}
