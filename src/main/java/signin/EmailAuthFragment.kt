/*
 * Shows the e-mail form and acts on the server's answer to it. onViewCreated fills the address
 * from SignInManager.signData and wires the back text and the sign-in button to one shared
 * listener. validateInput checks both fields before a request is sent. EmailSignInSuccessHandler
 * moves on by setting the host activity's currentPage to a layout id, and it writes SignInManager
 * state first so the next page can read it. A new address has its pending code data stored and
 * goes to the code page; a known one has its session saved and goes to the main screen.
 */
package signin

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageErrorHandler
import app.signup.SignInManager
import app.ui.ads.ClickListener
import auth.SignupType
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import text.StringResolver

/**
 * The e-mail page: e-mail and password sign a known account in (ClickListener kind 3 sends them);
 * an e-mail the server does not know gets a code, and the code page follows. Back returns to the
 * welcome page.
 */
class EmailAuthFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_email_auth
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * One listener instance serves both the back text and the sign-in button wired below.
     */
    private val clickListener = ClickListener(this, 3)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.email_et_email) as EditText).setText(SignInManager.signData.email)
        findCachedView(R.id.email_tv_back)?.setOnClickListener(clickListener)
        findCachedView(R.id.email_btn_sign_in)?.setOnClickListener(clickListener)
    }

    /** The e-mail must look like one and the password must not be empty; a field that fails shows why. */
    fun validateInput(): Boolean {
        val email = findCachedView(R.id.email_et_email) as EditText
        val password = findCachedView(R.id.email_et_password) as EditText
        if (!Patterns.EMAIL_ADDRESS.matcher(email.text.toString().trim()).matches()) {
            // With a null context, resolve returns the fallback, and getString supplies that
            // fallback from the same resource.
            email.error = StringResolver.resolve(context, R.string.email_error_email, getString(R.string.email_error_email))
            email.requestFocus()
            return false
        }
        // The password is not trimmed, so a password made only of spaces passes this check.
        if (password.text.isNullOrEmpty()) {
            password.error = StringResolver.resolve(context, R.string.email_error_password, getString(R.string.email_error_password))
            password.requestFocus()
            return false
        }
        return true
    }
}

/** A refused sign-in shows the server's message; the page stays. */
class EmailSignInErrorHandler(fragment: EmailAuthFragment) : PageErrorHandler(fragment)

/**
 * A known account is signed in: its session is kept and the main screen follows. For a new e-mail
 * the reply carries the code's compare key and validity; the code page follows.
 */
class EmailSignInSuccessHandler(
    private val fragment: EmailAuthFragment,
    private val signupType: SignupType,
    private val email: String,
    private val password: String,
) : (JsonObject) -> Unit {
    override fun invoke(reply: JsonObject) {
        // The progress indicator is hidden before the branch, so both outcomes clear it.
        fragment.hostActivity.hideProgress()
        // A missing or false is_new_user is treated as a known account.
        if (reply.get("is_new_user")?.asBoolean == true) {
            SignInManager.userEmail = email
            // A missing compare_key becomes an empty string and a missing valid_key becomes 0, so
            // these fields are always overwritten even from a partial reply.
            SignInManager.pendingCode = reply.get("compare_key")?.asString.orEmpty()
            SignInManager.sessionStartMs = reply.get("valid_key")?.asLong ?: 0L
            // The address goes into signData too, so the e-mail form shows it again if the user
            // comes back to it.
            SignInManager.signData.email = email
            SignInManager.signData.signupTypeEnum = signupType
            // The page change comes last, after everything the next page reads has been stored.
            fragment.hostActivity.currentPage.value = R.layout.fragment_login
        } else {
            // The reply, e-mail, password and sign-up type are all handed to saveSession before
            // the main screen is shown.
            SignInManager.INSTANCE.saveSession(reply, email, password, signupType)
            fragment.hostActivity.currentPage.value = R.layout.activity_main
        }
    }
}
