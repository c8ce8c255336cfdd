/*
 * Shows the calling code and number held in SignInManager, and sends the confirm button and the
 * resend link to one ClickListener of kind 14. resendAuthCode runs its own request through
 * RequestBinder and adds it to the fragment's disposables; both of its handlers hide the progress
 * that showLoading put up. For the confirm request, the nested types mark the session confirmed,
 * show a refusal, or end the screen.
 */
package settings.fragment

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.core.state.c_2
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageErrorHandler
import app.network.HttpErrorMapper
import app.rx.RequestBinder
import app.session.SessionController
import app.signup.SignInManager
import app.ui.ads.ClickListener
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import geo.country.AuthConfirmState
import io.reactivex.rxjava3.kotlin.addTo
import single.ApiResult
import text.StringResolver

/**
 * The code page of a mobile number: the code texted to SignInManager's calling code and number
 * confirms it (ClickListener kind 14), and the number is the account's from then on; the code can
 * be sent again.
 */
class PhoneAuthFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_phone_auth
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.phone_auth_tv_title) as TextView).text =
            text(R.string.phone_auth_title).replace("_value_", SignInManager.countryCode + " " + SignInManager.mobileNo)
        val clickListener = ClickListener(this, 14)
        findCachedView(R.id.phone_auth_btn_confirm)?.setOnClickListener(clickListener)
        findCachedView(R.id.phone_auth_tv_resend)?.setOnClickListener(clickListener)
    }

    /** The code is six digits; otherwise the field says so. */
    fun validateInput(): Boolean {
        val code = findCachedView(R.id.phone_auth_et_code) as EditText
        // Trimmed first, so " 123456 " passes while "12345" or "12a456" fail.
        if (!code.text.toString().trim().matches(Regex("\\d{6}"))) {
            code.error = text(R.string.login_error_code)
            code.requestFocus()
            return false
        }
        return true
    }

    /** Has the server text a new code to the same number. */
    fun resendAuthCode() {
        // Paired with the hideProgress in both handlers below.
        hostActivity.showLoading()
        SignInManager.INSTANCE.buildPhoneParams()
        // addTo puts the subscription in disposables, so disposing them cancels the request and
        // neither handler runs.
        RequestBinder.bind(ApiResult(c_2.y), { e: Throwable ->
            hostActivity.hideProgress()
            HttpErrorMapper.handle(hostActivity, e, true)
        }, { _: JsonObject ->
            hostActivity.hideProgress()
            // The code field is left as typed; only a toast confirms the send.
            hostActivity.showToast(text(R.string.login_code_sent))
        }).addTo(disposables)
    }

    private fun text(id: Int) = StringResolver.resolve(context, id, getString(id))

    /** A confirmed number makes the account a confirmed one; the reply goes on. */
    object PhoneAuthRequest : (JsonObject) -> JsonObject {
        override fun invoke(reply: JsonObject): JsonObject {
            // Set whatever the reply holds; the reply itself is not read.
            SessionController.typeState.value = AuthConfirmState.True
            return reply
        }
    }

    /** A wrong or expired code shows the server's message; the page stays. */
    class PhoneAuthFailure(fragment: PhoneAuthFragment) : PageErrorHandler(fragment)

    /** The number is saved (PreferenceSaveCallback stored it): the page says so and the screen closes. */
    class PhoneAuthSuccess(private val fragment: PhoneAuthFragment) : (JsonObject) -> Unit {
        override fun invoke(reply: JsonObject) {
            // Progress goes off first, then the toast shows, then the screen closes.
            fragment.hostActivity.hideProgress()
            fragment.hostActivity.showToast(fragment.text(R.string.phone_auth_done))
            fragment.hostActivity.closeScreen()
        }
    }
}
