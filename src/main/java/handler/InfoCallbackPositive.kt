package handler

import android.view.View
import app.base.BaseActivity
import com.sv.framework.base.model.InfoMsgTypeData

/** The button of a one-button information message without a title: opens its landing, if any. */
class InfoCallbackPositive(
    private val info: InfoMsgTypeData,
    private val activity: BaseActivity,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) = openInfoLanding(info, activity)
}
