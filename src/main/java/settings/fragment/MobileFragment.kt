/*
 * Treats SignInManager's calling code and number as shared state. The fields are filled from it,
 * with the values saved in AppPreferences as fallback, and every edit is written straight back, so
 * the country-code page and the send step see the same values. The country line and Send share one
 * ClickDispatcher of kind 20. On success the host moves to a new PhoneAuthFragment, which reads
 * the same code and number.
 */
package settings.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageErrorHandler
import app.click.ClickDispatcher
import app.settings.AppPreferences
import app.signup.SignInManager
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import text.StringResolver

/**
 * The mobile-number page: the calling code (chosen on the country-code page) and the number; Send
 * (ClickDispatcher kind 20) has the server text a code to it, and the code page follows.
 */
class MobileFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_mobile
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A code already in SignInManager, e.g. one just picked on the country-code page, is kept;
        // only an empty one takes the saved countryNo.
        if (SignInManager.countryCode.isEmpty()) {
            SignInManager.INSTANCE.setCountryCode(AppPreferences.INSTANCE.countryNo)
        }
        (findCachedView(R.id.mobile_tv_country) as TextView).text = if (SignInManager.countryCode.isEmpty()) {
            // Still empty here means there is no saved code either, so the line shows the error
            // text.
            text(R.string.mobile_error_country)
        } else {
            text(R.string.mobile_country).replace("_value_", SignInManager.countryCode)
        }
        val number = findCachedView(R.id.mobile_et_number) as EditText
        // The number being edited wins; an empty one falls back to the number saved in
        // AppPreferences.
        number.setText(SignInManager.mobileNo.ifEmpty { AppPreferences.INSTANCE.mobileNo })
        // kept as typed, so the number is still there after the country-code page
        number.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) = SignInManager.INSTANCE.setMobileNo(s?.toString().orEmpty())
        })
        val clickListener = ClickDispatcher(this, 20)
        findCachedView(R.id.mobile_tv_country)?.setOnClickListener(clickListener)
        findCachedView(R.id.mobile_btn_submit)?.setOnClickListener(clickListener)
    }

    private fun text(id: Int) = StringResolver.resolve(context, id, getString(id))

    /** The number was refused (no calling code, not a number); the server's message shows. */
    class ChangeMobileError(fragment: MobileFragment) : PageErrorHandler(fragment)

    /** The code is on its way: the code page follows. */
    class ChangeMobileSuccess(private val fragment: MobileFragment) : (JsonObject) -> Unit {
        override fun invoke(reply: JsonObject) {
            fragment.hostActivity.hideProgress()
            fragment.hostActivity.moveTo(PhoneAuthFragment())
        }
    }
}
