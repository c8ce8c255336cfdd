/*
 * Lets the user enter a friend's invite code only once. onViewCreated reads
 * SessionController.userData.isInviteUserCode and either shows the done text or wires the send
 * button. The send button passes the trimmed field text to send. send wraps an InviteCodeRequest
 * in ApiResult and binds it with RequestBinder, keeping the subscription in disposables so it ends
 * with the page. A reply clears the flag, refreshes the session, shows the reward in a toast and
 * returns to the invite page.
 */
package app.currency.ui

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.base.BaseActivity
import app.base.BaseFragment
import app.network.HttpErrorMapper
import app.rx.RequestBinder
import app.session.SessionController
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import formatting.NumberFormats
import geo.country.BooleanEnum
import single.ApiResult

/**
 * The invite page's "enter a friend's code" (ClickDispatcher kind 11): while the user's
 * isInviteUserCode is set, a friend's code is sent once and the invite reward is added; after that
 * the page only says the code was entered.
 */
class InviteCodeFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_invite_code
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitle(R.string.invite_input)
        // Any value other than True counts as already entered, and returning here leaves the send
        // button without a listener.
        if (SessionController.userData.isInviteUserCode != BooleanEnum.True) {
            view.findViewById<View>(R.id.fragment_invite_code_tv_done).visibility = View.VISIBLE
            view.findViewById<View>(R.id.fragment_invite_code_et_code).visibility = View.GONE
            view.findViewById<View>(R.id.fragment_invite_code_tv_send).visibility = View.GONE
            return
        }
        view.findViewById<View>(R.id.fragment_invite_code_tv_send).setOnClickListener {
            // Trimming drops spaces around a pasted code. An empty field is still sent, as an
            // empty string.
            send(view.findViewById<EditText>(R.id.fragment_invite_code_et_code).text.toString().trim())
        }
    }

    private fun send(code: String) {
        baseActivity().showLoading()
        val request = ApiResult(InviteCodeRequest(code))
        disposables.add(RequestBinder.bind(request, { e: Throwable ->
            baseActivity().hideProgress()
            HttpErrorMapper.handle(baseActivity(), e, true)
        }, { reply: JsonObject ->
            baseActivity().hideProgress()
            // The flag is cleared locally, so reopening this page shows the done state at once.
            SessionController.userData.isInviteUserCode = BooleanEnum.False
            // The XCash has changed on the server.
            SessionController.startSession()
            // The reply's xc_amount is read as a long and formatted into the _value_ placeholder
            // of the toast text.
            baseActivity().showToast(getString(R.string.invite_code_received).replace("_value_", NumberFormats.format(reply.get("xc_amount").asLong)))
            baseActivity().currentPage.setValue(R.layout.fragment_invite)
        }))
    }
}
