/*
 * A single button clears SignInManager's form data and then shows the e-mail page.
 */
package u8

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import app.signup.SignInManager
import com.ixsalor.z7.R

/** The welcome page: signing in or up starts with the e-mail page, with a fresh form. */
class WelcomeFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_welcome
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(R.id.welcome_btn_email)?.setOnClickListener {
            // The reset comes before the page change because the e-mail page fills its field from
            // signData when its view is created.
            SignInManager.INSTANCE.resetSignData()
            hostActivity.currentPage.value = R.layout.fragment_email_auth
        }
    }
}
