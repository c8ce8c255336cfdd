/*
 * Each click, whatever the clicked view, hands the message data and the hosting activity to
 * openInfoLanding; nothing else happens here.
 */
package listener

import android.view.View
import app.base.BaseActivity
import com.sv.framework.base.model.InfoMsgTypeData
import handler.openInfoLanding

/** The positive button of a two-button information message with a title: opens its landing, if any. */
class TitleDoubleCallback(
    private val info: InfoMsgTypeData,
    private val activity: BaseActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) = openInfoLanding(info, activity)
}
