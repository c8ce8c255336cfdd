/*
 * The code page's title comes from StringResolver, with the e-mail put in place of _value_. The
 * confirm and resend views go to a ClickDispatcher of kind 7. validateInput checks the code field
 * locally. LoginRequestFactory, LoginErrorHandler and LoginSuccessHandler are the request's reply
 * steps, and the success step moves the host's currentPage to the next layout.
 */
package app.login

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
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
 * The code page: the code sent to SignInManager.userEmail confirms the e-mail (ClickDispatcher
 * kind 7 sends it, or asks for a new code). A new e-mail goes on to the password page; an e-mail
 * that has an account is signed in.
 */
class LoginFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_login
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * One listener instance shared by confirm and resend.
     */
    private val clickListener = ClickDispatcher(this, 7)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.login_tv_title) as TextView).text =
            StringResolver.resolve(context, R.string.login_title, getString(R.string.login_title)).replace("_value_", SignInManager.userEmail)
        // The ?. lets a layout without this view skip it rather than throw.
        findCachedView(R.id.login_btn_confirm)?.setOnClickListener(clickListener)
        findCachedView(R.id.login_tv_resend)?.setOnClickListener(clickListener)
    }

    /** The code is six digits; otherwise the field says so. */
    fun validateInput(): Boolean {
        val code = findCachedView(R.id.login_et_code) as EditText
        // The text is trimmed first, then must be exactly six digits. " 123456 " passes, while
        // "12345" and "12a456" fail.
        if (!code.text.toString().trim().matches(Regex("\\d{6}"))) {
            code.error = StringResolver.resolve(context, R.string.login_error_code, getString(R.string.login_error_code))
            // Focus moves to the failing field so its error shows.
            code.requestFocus()
            return false
        }
        return true
    }

    /** The confirm reply hands out a compare key and validity for the sign-up, as a code reply does. */
    object LoginRequestFactory : (JsonObject) -> JsonObject by UserStoreUpdater

    /** A wrong or expired code shows the server's message; the page stays. */
    class LoginErrorHandler(fragment: LoginFragment) : PageErrorHandler(fragment)

    /** The code is right: a new e-mail chooses its password next; an existing account is signed in. */
    class LoginSuccessHandler(private val fragment: LoginFragment) : (JsonObject) -> Unit {
        override fun invoke(reply: JsonObject) {
            // The progress is hidden before the branch, so both outcomes leave it closed.
            fragment.hostActivity.hideProgress()
            // A reply without is_new_user takes the sign-in branch.
            if (reply.get("is_new_user")?.asBoolean == true) {
                fragment.hostActivity.currentPage.value = R.layout.fragment_register
            } else {
                // The session is kept under the confirmed e-mail with an empty password and
                // SignupType.Email.
                SignInManager.INSTANCE.saveSession(reply, SignInManager.userEmail, "", SignupType.Email)
                // Setting currentPage is what moves the host to the next page.
                fragment.hostActivity.currentPage.value = R.layout.activity_main
            }
        }
    }
}
