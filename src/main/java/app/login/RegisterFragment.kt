/*
 * The password page validates two fields locally before its ClickDispatcher of kind 8 sends the
 * sign-up. The reply steps are the two handlers: the error step reuses PageErrorHandler, and the
 * success step saves the session with the e-mail and the typed password, then moves the host's
 * currentPage to the profile layout.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageErrorHandler
import app.click.ClickDispatcher
import app.signup.SignInManager
import auth.SignupType
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import text.StringResolver

/**
 * The password page of a new account: the password, typed twice, signs the confirmed e-mail up
 * (ClickDispatcher kind 8); the profile page follows.
 */
class RegisterFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_register
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dispatcher is built each time the view is created, not held in a field.
        findCachedView(R.id.register_btn_submit)?.setOnClickListener(ClickDispatcher(this, 8))
    }

    /** At least six characters, the same in both fields; a field that fails says why. */
    fun validateInput(): Boolean {
        val password = findCachedView(R.id.register_et_password) as EditText
        val confirm = findCachedView(R.id.register_et_confirm) as EditText
        // Length counts characters as typed, with no trim. "abc12" (5) fails, while "abc 12" (6)
        // passes.
        if (password.text.toString().length < 6) {
            password.error = StringResolver.resolve(context, R.string.register_error_password, getString(R.string.register_error_password))
            password.requestFocus()
            return false
        }
        // The match check runs only after the length check passes, so at most one error shows at a
        // time.
        if (password.text.toString() != confirm.text.toString()) {
            confirm.error = StringResolver.resolve(context, R.string.register_error_confirm, getString(R.string.register_error_confirm))
            // Focus moves to the confirm field so its error shows.
            confirm.requestFocus()
            return false
        }
        return true
    }

    /** A refused sign-up shows the server's message; the page stays. */
    class RegisterErrorHandler(fragment: RegisterFragment) : PageErrorHandler(fragment)

    /** The account exists and is signed in: its session is kept and the profile page follows. */
    class RegisterSuccessHandler(private val fragment: RegisterFragment) : (JsonObject) -> Unit {
        override fun invoke(reply: JsonObject) {
            fragment.hostActivity.hideProgress()
            // The password is read back from the field when the reply arrives, so it is whatever
            // the field holds at that moment.
            val password = (fragment.findCachedView(R.id.register_et_password) as EditText).text.toString()
            // The session is stored with the confirmed e-mail, this password and SignupType.Email.
            SignInManager.INSTANCE.saveSession(reply, SignInManager.userEmail, password, SignupType.Email)
            // Setting currentPage moves the host to the profile page.
            fragment.hostActivity.currentPage.value = R.layout.fragment_profile
        }
    }
}
