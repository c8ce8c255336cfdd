/*
 * The new password goes into AppPreferences before the confirm dialog shows, and previousPassword
 * keeps the old one. Cancel and PasswordFailure both write the old one back, so a cancelled or
 * refused change leaves the saved password as it was. PasswordRequest saves the reply's session
 * with the saved e-mail and the new password, and PasswordSuccess then shows a dialog with a
 * single OK.
 */
package settings.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageErrorHandler
import app.settings.AppPreferences
import app.signup.SignInManager
import app.ui.ads.ClickListener
import auth.SignupType
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import text.StringResolver

/**
 * The password page: the new password, typed twice, becomes the saved sign-up password and, once
 * the user confirms (ClickListener kind 15), is sent with the saved sign-up parameters; a refusal
 * puts the old one back.
 */
class PasswordFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_password
    override val hostActivity: BaseActivity get() = baseActivity()

    /** The saved password before this change, restored when the server refuses it. */
    var previousPassword: String = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(R.id.password_btn_submit)?.setOnClickListener {
            if (validateInput()) {
                // Read just before the write below, so it holds the password in force when Done
                // was tapped.
                previousPassword = AppPreferences.INSTANCE.password
                // Stored as typed, without trimming.
                AppPreferences.INSTANCE.setPassword((findCachedView(R.id.password_et_new) as EditText).text.toString())
                // Cancel only restores previousPassword.
                hostActivity.showConfirmDialog(text(R.string.password_confirm), text(R.string.common_ok), ClickListener(this, 15),
                    text(R.string.common_cancel), View.OnClickListener { AppPreferences.INSTANCE.setPassword(previousPassword) })
            }
        }
    }

    /** At least six characters, the same in both fields; a field that fails says why. */
    fun validateInput(): Boolean {
        val password = findCachedView(R.id.password_et_new) as EditText
        val confirm = findCachedView(R.id.password_et_confirm) as EditText
        // Characters are counted as typed, spaces included: "abc de" (6) passes, "abcde" (5)
        // fails.
        if (password.text.toString().length < 6) {
            password.error = text(R.string.register_error_password)
            password.requestFocus()
            return false
        }
        // Checked only after the length, so a short password shows just the first error.
        if (password.text.toString() != confirm.text.toString()) {
            confirm.error = text(R.string.register_error_confirm)
            confirm.requestFocus()
            return false
        }
        return true
    }

    private fun text(id: Int) = StringResolver.resolve(context, id, getString(id))

    /** The reply's new session replaces the stored one; the reply goes on. */
    object PasswordRequest : (JsonObject) -> JsonObject {
        override fun invoke(reply: JsonObject): JsonObject {
            val prefs = AppPreferences.INSTANCE
            // An unknown stored signUpType has no sparseArray entry and falls back to Email. The
            // password passed is the new one, already in AppPreferences.
            SignInManager.INSTANCE.saveSession(reply, prefs.email, prefs.password, SignupType.sparseArray[prefs.signUpType] ?: SignupType.Email)
            return reply
        }
    }

    /** A refused change keeps the old password and shows the server's message. */
    class PasswordFailure(private val fragment: PasswordFragment) : PageErrorHandler(fragment) {
        override fun invoke(e: Throwable) {
            // Restored before the base handler shows the message, so the old password is back in
            // place when the refusal appears.
            AppPreferences.INSTANCE.setPassword(fragment.previousPassword)
            super.invoke(e)
        }
    }

    /** The password is changed: the page says so and the account page closes (ClickDispatcher kind 21). */
    class PasswordSuccess(private val fragment: PasswordFragment) : (JsonObject) -> Unit {
        override fun invoke(reply: JsonObject) {
            fragment.hostActivity.hideProgress()
            // text is private, but PasswordSuccess is nested in PasswordFragment and may call it.
            fragment.hostActivity.showConfirmDialog(fragment.text(R.string.password_changed), fragment.text(R.string.common_ok),
                app.click.ClickDispatcher(fragment, 21))
        }
    }
}
