/*
 * A click listener built for one notice popup. It holds the notice and the home fragment, so a tap
 * can both close the popup and open the notice's landing through the fragment's host activity.
 */
package app.event

import android.view.View
import app.home.HomeFragment
import com.ixsalor.z7.business.main.model.MainNoticeData
import geo.country.BooleanEnum

/**
 * A tap on a home notice popup's picture (kind 2): a notice with a landing (lending_yn Y and an
 * address) closes its popup and opens the landing in the app's web view; one without does nothing.
 */
class NoticeEventListener(
    private val notice: MainNoticeData,
    private val fragment: HomeFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both conditions must hold. A flag of True with an empty lendingUrl, or a filled url with
        // any other flag, returns without closing the popup.
        if (notice.lendingYn != BooleanEnum.True || notice.lendingUrl.isEmpty()) return
        // The popup is closed first, then the host activity opens the url.
        fragment.dismissNoticePopup()
        fragment.baseActivity().openWebView(notice.lendingUrl)
    }
}
