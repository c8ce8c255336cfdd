/*
 * On view creation, starts a timer on the main thread. When it fires, it sets the host's
 * currentPage by checking AppPreferences' access token, so the token is read after the pause, not
 * when the page opens.
 */
package u8

import android.os.Bundle
import android.view.View
import app.base.BaseActivity
import app.base.BaseFragment
import app.settings.AppPreferences
import com.ixsalor.z7.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.kotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * The first page: after a short pause it goes straight on to the main screen when a session is
 * stored (the access token of an earlier sign-in), and to the agreement page otherwise.
 */
class IntroFragment : BaseFragment() {
    companion object {
        const val TAG = "IntroFragment"
        const val SPLASH_MS = 800L
    }

    override val layoutId: Int = R.layout.fragment_intro
    override val hostActivity: BaseActivity get() = baseActivity()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The timer is added to disposables, so leaving the page within 800 ms cancels it and no
        // page change happens. It emits on the main thread, so the page change runs there.
        Single.timer(SPLASH_MS, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .subscribe { _ ->
                hostActivity.currentPage.value =
                    if (AppPreferences.INSTANCE.accessToken.isNotEmpty()) R.layout.activity_main else R.layout.fragment_agreement
            }
            .addTo(disposables)
    }
}
