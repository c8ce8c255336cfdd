/*
 * Ties the nickname and birth fields to SignInManager.signData through Watcher, which reports each
 * edit's whole text, so what is typed survives while the page is left and rebuilt. onViewCreated
 * copies the stored values into the fields before adding the watchers, so filling them does not
 * write back. parseBirthDay is the one parser of the date, and the country line is rebuilt from
 * SignInManager.countryCode every time the view is created. The types after the fragment handle
 * the profile request's reply.
 */
package profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageErrorHandler
import app.session.SessionController
import app.signup.SignInManager
import app.ui.ads.ClickListener
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import text.StringResolver
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * The profile page of a new account: nickname, birth date (yyyyMMdd) and country. What is typed is
 * kept in SignInManager.signData, so the page comes back filled after the country page; the
 * country link and Done are ClickListener kind 13. Done sends the profile and opens the main
 * screen.
 */
class ProfileFragment : BaseFragment() {
    companion object {
        /** The birth date typed as yyyyMMdd, in epoch milliseconds (UTC midnight), or 0 when it is no date. */
        @JvmStatic
        fun parseBirthDay(text: String): Long {
            // Only eight digits get parsed; text with dashes, spaces or only seven digits gives 0
            // at once.
            if (!text.matches(Regex("\\d{8}"))) return 0L
            val format = SimpleDateFormat("yyyyMMdd", Locale.US)
            format.timeZone = TimeZone.getTimeZone("UTC")
            // Non-lenient, so a day past the month's end, such as the 30th of February, throws and
            // gives 0 instead of rolling into March.
            format.isLenient = false
            return try {
                // parse may return null; that gives 0 as well.
                format.parse(text)?.time ?: 0L
            } catch (e: ParseException) {
                0L
            }
        }
    }

    override val layoutId: Int = R.layout.fragment_profile
    override val hostActivity: BaseActivity get() = baseActivity()

    private val clickListener = ClickListener(this, 13)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val signData = SignInManager.signData
        val nickname = findCachedView(R.id.profile_et_nickname) as EditText
        val birth = findCachedView(R.id.profile_et_birth) as EditText
        nickname.setText(signData.nickName)
        // 0 stands for no valid date, so the field stays empty rather than showing a formatted
        // epoch day.
        if (signData.birthDay != 0L) {
            // Formatted in UTC, just as parseBirthDay parses, so the same eight digits come back.
            birth.setText(SimpleDateFormat("yyyyMMdd", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(signData.birthDay))
        }
        // Trimmed, so surrounding spaces never reach signData.
        nickname.addTextChangedListener(Watcher { signData.nickName = it.trim() })
        birth.addTextChangedListener(Watcher {
            // Every edit parses again, so birthDay is 0 while fewer than eight digits are typed.
            signData.birthDay = parseBirthDay(it)
            // The error shows only for eight characters that are no date; shorter input clears it,
            // so nothing is flagged while typing.
            birth.error = if (it.length == 8 && signData.birthDay == 0L) {
                StringResolver.resolve(context, R.string.profile_error_birth, getString(R.string.profile_error_birth))
            } else null
        })
        (findCachedView(R.id.profile_tv_country) as TextView).text = if (SignInManager.countryCode.isEmpty()) {
            StringResolver.resolve(context, R.string.profile_country_none, getString(R.string.profile_country_none))
        } else {
            // Both lines come from StringResolver with the app's string resource as fallback, and
            // _value_ in the template becomes the code.
            StringResolver.resolve(context, R.string.profile_country, getString(R.string.profile_country)).replace("_value_", SignInManager.countryCode)
        }
        findCachedView(R.id.profile_tv_country)?.setOnClickListener(clickListener)
        findCachedView(R.id.profile_btn_submit)?.setOnClickListener(clickListener)
    }

    /**
     * Only afterTextChanged acts; a null Editable is passed on as empty text.
     */
    private class Watcher(private val changed: (String) -> Unit) : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = changed(s?.toString().orEmpty())
    }
}

/** The saved profile's nickname is the signed-in user's from now on; the reply goes on. */
object ProfileResponseMapper : (JsonObject) -> JsonObject {
    override fun invoke(reply: JsonObject): JsonObject {
        // A reply without user_nm leaves the session's nickname as it was.
        reply.get("user_nm")?.let { SessionController.userData.nickName = it.asString }
        return reply
    }
}

/** A refused profile (no nickname, a wrong date) shows the server's message; the page stays. */
class ProfileRequestErrorHandler(fragment: ProfileFragment) : PageErrorHandler(fragment)

/** The profile is saved: the sign-up is done and the main screen follows. */
class ProfileRequestSuccessHandler(private val fragment: ProfileFragment) : (JsonObject) -> Unit {
    override fun invoke(reply: JsonObject) {
        fragment.hostActivity.hideProgress()
        fragment.hostActivity.currentPage.value = R.layout.activity_main
    }
}
