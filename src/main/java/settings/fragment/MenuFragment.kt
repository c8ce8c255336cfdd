/*
 * Everything is wired in onViewCreated: the password and mobile entries switch the host's
 * currentPage to their layouts, and sign-out only goes through the host's confirm dialog, whose OK
 * runs signOutListener. The e-mail line is filled from AppPreferences each time the view is
 * created. The method ends by setting consentInformation from the consent library and registering
 * a helper built from this fragment with it.
 */
package settings.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.core.state.f
import androidx.core.view.inputmethod.a_2
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.session.SessionController
import app.settings.AppPreferences
import app.ui.ads.ClickListener
import com.google.android.gms.internal.consent_sdk.zzd
import com.ixsalor.z7.R
import consent.ConsentForm
import consent.ConsentInformation
import logging.Logger2
import text.StringResolver

/**
 * The account page: the signed-in e-mail, password and mobile-number pages, the privacy choices
 * (shown once the consent form has loaded and consent is required or given) and sign-out, which
 * asks first (ClickDispatcher kind 22 signs out; ClickListener kind 16 keeps the session).
 */
class MenuFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_menu
    override val hostActivity: BaseActivity get() = baseActivity()

    /**
     * lateinit, so reading it before onViewCreated has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var consentInformation: ConsentInformation

    /**
     * While this is null, consentClickListener does nothing.
     */
    @JvmField
    var consentForm: ConsentForm? = null

    /** Opens the loaded consent form again; the entry stays as it is afterwards. */
    @JvmField
    val consentClickListener = View.OnClickListener {
        consentForm?.show(requireActivity()) { error -> Logger2.log("consent form dismissed [$error]") }
    }

    /** The server ends the session first, while the stored token still names it. */
    private val signOutListener = View.OnClickListener { v ->
        SessionController.signOut()
        ClickDispatcher(this, 22).onClick(v)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(R.id.menu_tv_email) as TextView).text =
            text(R.string.menu_email).replace("_value_", AppPreferences.INSTANCE.email)
        findCachedView(R.id.menu_tv_password)?.setOnClickListener {
            hostActivity.currentPage.value = R.layout.fragment_password
        }
        findCachedView(R.id.menu_tv_mobile)?.setOnClickListener {
            hostActivity.currentPage.value = R.layout.fragment_mobile
        }
        // OK and Cancel get their own listeners; tapping the entry itself signs nothing out.
        findCachedView(R.id.menu_tv_sign_out)?.setOnClickListener {
            hostActivity.showConfirmDialog(text(R.string.menu_sign_out_confirm), text(R.string.common_ok), signOutListener,
                text(R.string.common_cancel), ClickListener(this, 16))
        }
        // Runs on every view creation, so consentInformation is replaced with the current state
        // each time.
        val consent = zzd.zza(requireContext())
        consentInformation = consent.zzb()
        consent.zzc().zza(a_2(this), f.v)
    }

    /** The page's view with that id (the consent form's listener looks the entry up by it). */
    fun findCachedViewById(id: Int): View? = findCachedView(id)

    /**
     * Each text comes from StringResolver, with the app's own string resource as fallback.
     */
    private fun text(id: Int) = StringResolver.resolve(context, id, getString(id))
}
