/*
 * Sends an address either to the activity's web view or to a VIEW intent, chosen by its scheme.
 */
package app.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import app.base.BaseActivity

/** Opening the links of ads, feed items and notices. */
object IntentUtils {
    /**
     * A web address (http/https) opens in the screen's web view; any other address (a store,
     * mail or app link) goes to the app that handles it. An empty address does nothing.
     */
    @JvmStatic
    fun openUrl(activity: BaseActivity, url: String?) {
        if (url.isNullOrEmpty()) return
        // The scheme is lowercased, so one written in capitals still opens in the web view; an
        // address with no scheme gets null and takes the intent branch.
        val scheme = Uri.parse(url).scheme?.lowercase()
        if (scheme == "http" || scheme == "https") {
            activity.openWebView(url)
        } else {
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // When no app can handle the address, the failure is printed and nothing opens.
                e.printStackTrace()
            }
        }
    }
}
