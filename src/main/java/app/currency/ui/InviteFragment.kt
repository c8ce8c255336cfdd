/*
 * Fills the invite page from session data: the user's code, and a description where _value1_ is
 * the formatted recommend XCash amount and _value2_ is that same code. The copy and input buttons
 * both go to the one ClickDispatcher of kind 11. createLink turns an invite address into the link
 * to share by adding the apn query parameter.
 */
package app.currency.ui

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.session.SessionController
import app.settings.AppPreferences
import com.ixsalor.z7.R
import com.sv.framework.multilingual.VibaTextView
import formatting.NumberFormats
import text.StringResolver

/**
 * The invitation page (MenuActivity page fragment_invite): the user's invite code, what a friend
 * gets for it, and the buttons to share the invite link and to enter a friend's code
 * (ClickDispatcher kind 11).
 */
class InviteFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_invite
    override val hostActivity: BaseActivity get() = baseActivity()

    private val clickListener = ClickDispatcher(this, 11)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.invite_title)
        // The same userCode also fills _value2_ in the description below.
        view.findViewById<VibaTextView>(R.id.fragment_invite_tv_code).text = SessionController.userData.userCode
        // A null numberFormat leaves _value1_ empty instead of failing.
        val amount = NumberFormats.numberFormat?.format(AppPreferences.INSTANCE.recommendXCashAmount) ?: ""
        // Placeholders are replaced after resolving, so whichever text StringResolver returns gets
        // the same two values.
        view.findViewById<VibaTextView>(R.id.fragment_invite_tv_desc).style(
            StringResolver.resolve(requireContext(), R.string.SPLZ_PR_00225, getString(R.string.SPLZ_PR_00225))
                .replace("_value1_", amount).replace("_value2_", SessionController.userData.userCode))
        view.findViewById<View>(R.id.fragment_invite_tv_copy).setOnClickListener(clickListener)
        view.findViewById<View>(R.id.fragment_invite_tv_input).setOnClickListener(clickListener)
    }

    /** The deep link to share for [link] (the invite address with the user's code): it names this app's package. */
    fun createLink(link: String): String =
        Uri.parse(link).buildUpon().appendQueryParameter("apn", requireContext().packageName).build().toString()
}
