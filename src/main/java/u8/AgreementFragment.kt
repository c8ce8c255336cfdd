/*
 * Drives the terms page. Two links open the agreement texts in the host's web view, and the Next
 * button checks both boxes before it sets the host's currentPage to the permission layout.
 */
package u8

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R
import text.StringResolver

/**
 * The terms page: both agreements must be ticked before the next page; each "view" link opens its
 * text in the web view; Next goes on to the permission page.
 */
class AgreementFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_agreement
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(R.id.agreement_tv_terms)?.setOnClickListener {
            // The addresses come from string resources, so each language can point to its own
            // text.
            hostActivity.openWebView(getString(R.string.agreement_terms_url))
        }
        findCachedView(R.id.agreement_tv_privacy)?.setOnClickListener {
            hostActivity.openWebView(getString(R.string.agreement_privacy_url))
        }
        // The boxes are read only when Next is tapped, so the fragment keeps no state of its own.
        // If either box is unticked, a toast is shown and the page stays.
        findCachedView(R.id.agreement_btn_next)?.setOnClickListener {
            val terms = findCachedView(R.id.agreement_cb_terms) as CheckBox
            val privacy = findCachedView(R.id.agreement_cb_privacy) as CheckBox
            if (!terms.isChecked || !privacy.isChecked) {
                hostActivity.showToast(StringResolver.resolve(context, R.string.agreement_need_all, getString(R.string.agreement_need_all)))
            } else {
                hostActivity.currentPage.value = R.layout.fragment_permission
            }
        }
    }
}
