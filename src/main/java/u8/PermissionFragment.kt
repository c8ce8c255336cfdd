/*
 * Wires the permission page's two buttons. Allow starts the system usage-access settings screen,
 * and Next sets currentPage to the welcome layout. The Next tap alone decides the move; no
 * permission state is read here.
 */
package u8

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R

/**
 * Explains the two permissions the lock-screen rewards need (usage access, drawing over other
 * apps): Allow opens the system's usage-access settings, Next goes on to the welcome page either
 * way (without them the feature stays off, see IntroActivity).
 */
class PermissionFragment : BaseFragment() {
    override val layoutId: Int = R.layout.fragment_permission
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedView(R.id.permission_btn_allow)?.setOnClickListener {
            // This leaves the app for the settings screen. When the user returns, the page is
            // unchanged and Next is still needed.
            startActivity(Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))
        }
        findCachedView(R.id.permission_btn_next)?.setOnClickListener {
            hostActivity.currentPage.value = R.layout.fragment_welcome
        }
    }
}
