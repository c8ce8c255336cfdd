package handler

import ad.target.WebTarget
import android.content.Intent
import android.net.Uri
import app.base.BaseActivity
import com.sv.framework.base.model.InfoMsgTypeData

/**
 * What the positive button of an information message does: the dialog closes, and a message with
 * a landing opens it, in the app's web view (WebInternal) or in another app (WebExternal).
 */
fun openInfoLanding(info: InfoMsgTypeData, activity: BaseActivity) {
    activity.closePopup()
    if (info.lendingUrl.isEmpty()) return
    when (info.lendingType) {
        WebTarget.WebInternal -> activity.openWebView(info.lendingUrl)
        WebTarget.WebExternal -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(info.lendingUrl)))
        else -> {}
    }
}
