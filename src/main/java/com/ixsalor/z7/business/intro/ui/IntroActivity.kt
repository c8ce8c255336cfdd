/*
 * Runs the sign-in and onboarding flow in one activity by swapping fragments chosen by layout id.
 * onCreate does startup work, turns off EndingConfig's ending feature unless both usage-stats
 * access and drawing over other apps are allowed, and then requests the intro page through
 * currentPage. While resumed, one subscription turns each requested layout id into a fragment and
 * records it in pageStateHolder, or opens MainActivity when the id is activity_main. A second
 * subscription finishes on SessionAction.ReStart. Both subscriptions are cleared in onPause and
 * rebuilt in onResume. onBackPressed sends the user back by setting fixed page ids.
 */
package com.ixsalor.z7.business.intro.ui

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import ad.house.NativeAdCache
import session.SessionAction
import com.ixsalor.z7.R
import com.ixsalor.z7.business.main.ui.MainActivity
import com.ixsalor.z7.webview.ui.WebViewActivity
import app.session.SessionController
import app.base.BaseActivity
import app.base.BaseFragment
import fa.AppInitializer
import logging.Logger2
import app.currency.CurrencyConverters
import app.data.DataFragment
import profile.ProfileFragment
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.signup.SignInManager
import u8.AgreementFragment
import signin.EmailAuthFragment
import u8.IntroFragment
import app.login.LoginFragment
import u8.PermissionFragment
import app.login.RegisterFragment
import u8.WelcomeFragment
import io.reactivex.rxjava3.kotlin.addTo
import app.config.EndingConfig

class IntroActivity : BaseActivity() {
    companion object {
        const val ZERO = 0
    }

    override fun onCreate(arg: Bundle?) {
        super.onCreate(arg)
        Logger2.log("IntroActivity")
        checkInstall()
        setContentLayout(R.layout.layout_base)
        AppInitializer.onInitialize(applicationContext)
        showNextPage()
        var granted = false
        try {
            // granted stays false if this lookup throws or the AppOpsManager is null, because a
            // null mode never equals MODE_ALLOWED.
            val ai = packageManager.getApplicationInfo(packageName, PackageManager.GET_ACTIVITIES)
            val appOpsManager = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager?
            val mode = appOpsManager?.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, ai.uid, ai.packageName)
            granted = mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
        }
        // Settings.canDrawOverlays only exists from API 23, so older versions count as allowed,
        // and the short-circuit keeps the call off them.
        var drawOverLay = Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(this)
        // If either check fails, the ending feature is turned off for this process; passing both
        // leaves the flag as it was.
        if (granted && drawOverLay) {
            //允許顯示上層 & 允許取得歷史使用狀態
        } else {
            //停用上層顯示功能
            EndingConfig.instance.isEndingAvailable = false
        }
        SignInManager.onDestroy() //重置
        NativeAdCache.onDestroy() //重置
        CurrencyConverters.refreshCountry()
        // The intro layout id is the first page requested, and the onResume navigator maps it to
        // IntroFragment.
        currentPage.setValue(R.layout.fragment_intro) //啟動頁
    }

    /**
     * The URL goes under the key "WebViewActivity" and the shared args go under "Bundle", the
     * simple name of Bundle.
     */
    override fun openWebView(url: String) {
        startActivity(Intent(this, WebViewActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            .putExtra("WebViewActivity", url)
            .putExtra(Bundle::class.java.simpleName, args))
    }

    //區分類型替換activity
    override fun replaceActivity(id: Int, target: Class<*>) {
        // The page id is stored under the target's simple name, so a target of
        // LozziFriendsActivity gets the key "LozziFriendsActivity"; the target has to read that
        // same key.
        startActivity(Intent(this, target).also { it ->
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            it.putExtra(target.simpleName, id)
            it.putExtra(Bundle::class.java.simpleName, args)
        })
    }

    override fun onResume() {
        super.onResume()
        //釋放所有訂閱
        disposables.clear()
        //訂閱頁面初始化或取得返回頁面
        currentPage.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { screenId ->
                // 透過screenId設置對應頁面
                if (screenId != R.layout.activity_main) {
                    // Comparing with the id last recorded in pageStateHolder means that emitting
                    // the same id again, such as after a resume, does not recreate the fragment.
                    val nowScreenId = pageStateHolder.value
                    val warp = fun (newFragment: BaseFragment) {
                        moveTo(newFragment)
                    }
                    if (nowScreenId != screenId) {
                        pageStateHolder.subject.onNext(screenId)
                        //執行替換頁面
                        when (screenId) {
                            R.layout.fragment_intro -> warp.invoke(IntroFragment().also { it.arguments = args })
                            R.layout.fragment_login -> warp.invoke(LoginFragment().also { it.arguments = args })
                            R.layout.fragment_register -> warp.invoke(RegisterFragment().also { it.arguments = args })
                            R.layout.fragment_profile -> warp.invoke(ProfileFragment().also { it.arguments = args })
                            R.layout.fragment_data -> warp.invoke(DataFragment().also { it.arguments = args })
                            R.layout.fragment_permission -> warp.invoke(PermissionFragment().also { it.arguments = args })
                            R.layout.fragment_email_auth -> warp.invoke(EmailAuthFragment().also { it.arguments = args })
                            R.layout.fragment_welcome ->  warp.invoke(WelcomeFragment().also { it.arguments = args })
                            // Any id not listed, including 0, falls back to AgreementFragment.
                            R.layout.fragment_agreement -> warp.invoke(AgreementFragment().also { it.arguments = args })
                            else -> warp.invoke(AgreementFragment().also { it.arguments = args })
                        }
                    }
                    // Only the intro and agreement ids call showNextPage and every other page
                    // calls showPreviousPage; this runs even when the page did not change.
                    if (startPages.contains(screenId)) {
                        this.showNextPage()
                    } else {
                        this.showPreviousPage()
                    }
                } else {
                    //進入主頁面
                    startActivity(Intent(this, MainActivity::class.java)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION))
                    // Finishing removes the intro flow from the back stack, so back from
                    // MainActivity does not return here.
                    finish()
                }
            }//頁面導航器
            .addTo(disposables)
        SessionController.sessionStatus.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { evt ->
                when (evt) {
                    // Only ReStart is acted on; every other session event is ignored.
                    SessionAction.ReStart -> this@IntroActivity.finish()
                    else -> null
                }
            }.addTo(disposables)
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations turns off the transition when leaving this activity.
        overridePendingTransition(0, 0)
        disposables.clear()//取消所有訂閱
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * These are the ids that the navigator treats as moving forward.
     */
    val startPages = arrayOf(
        R.layout.fragment_intro,
        R.layout.fragment_agreement
    )

    /**
     * For example, back on fragment_data goes to fragment_profile, and back again goes to
     * fragment_agreement. Back on agreement, or on any other page, falls through to the default
     * behaviour.
     */
    override fun onBackPressed() {
        hideKeyboard(currentFocus)
        when (currentPage.value) {
            R.layout.fragment_intro -> currentPage.setValue(R.layout.fragment_agreement)
            R.layout.fragment_login,
            R.layout.fragment_register,
            R.layout.fragment_email_auth -> {
                currentPage.setValue(R.layout.fragment_welcome)
            }
            R.layout.fragment_data -> {
                currentPage.setValue(R.layout.fragment_profile)
            }
            R.layout.fragment_welcome,
            R.layout.fragment_permission,
            R.layout.fragment_profile -> {
                //啟動頁
                currentPage.setValue(R.layout.fragment_agreement)
            }
            else -> super.onBackPressed()
        }
    }
}
