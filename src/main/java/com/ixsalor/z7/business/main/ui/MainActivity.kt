/*
 * Hosts the app's main screen: a three-page ViewPager2 that the user cannot swipe, a bottom
 * navigation bar, and an options menu with a notice icon. onCreate sets up the toolbar, requests
 * ads, builds the pager and the bottom bar, and asks for a consent information update. Each page
 * change restyles the status bar, the toolbar flag and the logo, then logs an analytics event.
 * onResume rebuilds every subscription in the shared disposables: a repeating rate refresh, an
 * information request whose reply can open a dialog or the tutorial, and a session watcher that
 * returns to the intro screen. onPause clears them all, so they only run while the screen is in
 * the foreground.
 */
package com.ixsalor.z7.business.main.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.core.state.f
import androidx.constraintlayout.core.state.h_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.applovin.exoplayer2.i.n_2
import com.google.android.gms.internal.consent_sdk.zzd
import com.google.android.gms.internal.consent_sdk.zzk
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.business.announce.ui.AnnounceActivity
import com.ixsalor.z7.business.intro.ui.IntroActivity
import com.ixsalor.z7.business.tutorial.ui.TutorialActivity
import com.ixsalor.z7.webview.ui.WebViewActivity
import com.safedk.android.utils.Logger
import com.sv.framework.base.model.InfoMsgTypeData
import com.sv.framework.base.model.MenuData
import tracking.AnalyticsLogger
import announce.AnnounceReadState
import session.SessionAction
import app.base.BaseActivity
import app.rx.RequestBinder
import app.evvobex.CallbackWrapper
import app.click.ClickDispatcher
import consent.ConsentManager
import consent.ConsentRequestParams
import app.delegate.DelegatingConsumer
import app.network.HttpErrorMapper
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import handler.InfoCallbackDouble
import handler.InfoCallbackPositive
import app.home.HomeFragment
import app.home.XCashHomeFragment
import com.google.gson.JsonObject
import listener.TitleCallback
import listener.TitleDoubleCallback
import logging.Logger2
import app.currency.AdManager
import app.currency.CurrencyConverters
import app.startup.ResultMapper
import message.InfoMsgType
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import popup.PopupDialog
import app.settings.AppPreferences
import app.network.callbacks.RedeemRateCache
import single.ApiResult
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.session.SessionController
import app.settings2.AppSettings
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableHide
import tab.TabType
import text.StringResolver
import tracker.AppTracker
import geo.country.AuthConfirmState
import geo.country.BooleanEnum
import ad.target.WebTarget
import ad.house.NativeAdCache
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

class MainActivity : BaseActivity() {

    //region //config

    companion object {
        const val defaultFlag = 0
        //region //activity callHook
        @JvmStatic
        fun startActivitySafe(context: Context, intent: Intent?) {
            // Every activity start in this class goes through here; the log line is written even
            // when the intent is null, and a null intent then returns without starting anything.
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) return
            context.startActivity(intent)
        }
        //endregion //activity callHook
    }
    //endregion //config

    //region //properties

    var disposable: ConsumerSingleObserver<*>? = null

    //endregion //properties

    //region //viewCache region
    var consentForm: zzk? = null
    // Read by the consent callback (androidx.core.view.inputmethod.a_2) once the update answers.
    @JvmField
    var consentInformation: zzk? = null
    var consentManager: ConsentManager? = null

    // Views already looked up by id
    val viewCache = LinkedHashMap<Int, View>()

    /**
     * A cached view wins; otherwise the view is looked up and stored. A missing id returns null
     * and is not cached, so later calls look it up again.
     */
    override fun findCachedView(i: Int): View? = viewCache[i] ?: findViewById<View>(i)
        ?.also { viewCache[i] = it }
    //endregion //viewCache

    //region //activity callHook
    override fun openWebView(url: String) {
        // With CLEAR_TOP and SINGLE_TOP together, a WebViewActivity already in the task is brought
        // forward and gets the intent rather than a new copy being stacked. The URL is stored
        // under the key "WebViewActivity" and the args under "Bundle".
        startActivitySafe(this, Intent(this@MainActivity, WebViewActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(WebViewActivity::class.java.simpleName, url)
                .putExtra(Bundle::class.java.simpleName, args)
        )
    }

    //endregion //activity callHook

    //region //activity lifeCycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The white-toolbar flag is set before refreshActionBar so the first drawn toolbar uses
        // the light style, matching the white logo set below.
        isToolbarWhite.setValue(BooleanEnum.True)
        // Seeds the last-read value that onPrepareOptionsMenu compares against the newest notice
        // number to pick the notice icon.
        AnnounceReadState.lastReadTime.setValue(AppPreferences.INSTANCE.announceCheckTimestamp)
        refreshActionBar()

        Logger2.log("MainActivity")

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(true)
            setTitle(R.string.app_name)
            setLogo(R.drawable.img_appbar_logo_white)
        }

        // The content layout is set before any findCachedView call below, since the pager and the
        // bottom bar are looked up afterwards.
        setContentLayout(R.layout.activity_main)

        CurrencyConverters.refreshCountry()
        // The home rows' positions, the house ads and the ad lists, which the intro cleared.
        NativeAdCache.requestAds()

        (findCachedView(R.id.vp) as ViewPager2?)?.apply pager@{
            // Swiping is off, so the page changes only when code sets the current item.
            isUserInputEnabled = false
            val pagerAdapter = MainPagerAdapter(supportFragmentManager, lifecycle)
            adapter = pagerAdapter
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                // Each selected position is mapped to a TabType. XCash gets the dark status bar,
                // the False toolbar flag and the navy logo. Every other tab gets a white status
                // bar, the True flag and the white logo. In both cases the bottom bar's selected
                // item is synced to the tab.
                override fun onPageSelected(position: Int) {
                    Logger2.log("position = $position")
                    TabType.sparseArray[position].also { tabType ->
                        if (tabType == TabType.XCash) {
                            this@MainActivity.setStatusBarColor("#071936")
                            this@pager.findViewById<View>(R.id.bnv)?.let {
                                (it as BottomNavigationView).selectedItemId = tabType.resMenu
                            }
                            AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash))
                            isToolbarWhite.setValue(BooleanEnum.False)
                            // refreshActionBar runs after the flag changes so the toolbar picks up
                            // the new style before the logo is replaced.
                            this@MainActivity.refreshActionBar()
                            supportActionBar?.apply {
                                setDisplayHomeAsUpEnabled(false)
                                setDisplayShowHomeEnabled(true)
                                setDisplayShowTitleEnabled(true)
                                setTitle(R.string.app_name)
                                setLogo(R.drawable.img_appbar_logo_navy)
                            }
                        } else {
                            this@MainActivity.setStatusBarColor("#ffffff")
                            this@pager.findViewById<View>(R.id.bnv)?.let {
                                (it as BottomNavigationView).selectedItemId = tabType.resMenu
                            }
                            AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_home))
                            isToolbarWhite.setValue(BooleanEnum.True)
                            this@MainActivity.refreshActionBar()
                            supportActionBar?.apply {
                                setDisplayHomeAsUpEnabled(false)
                                setDisplayShowHomeEnabled(true)
                                setDisplayShowTitleEnabled(true)
                                setTitle(R.string.app_name)
                                setLogo(R.drawable.img_appbar_logo_white)
                            }
                        }
                    }
                }
            })
            // The pager opens on the XCash page, the same item that is checked in the bottom bar
            // below.
            currentItem = TabType.XCash.no
        }

        val onNavItemSelectedListener = n_2(this, 6)
        findCachedView(R.id.bnv)?.let {
            (it as BottomNavigationView).apply {
                it.inflateMenu(R.menu.menu_main_bnv)
                it.setOnItemSelectedListener(onNavItemSelectedListener)
                it.visibility = View.VISIBLE
                // A null tint list makes the bottom bar show the menu icons in their own colours
                // instead of one applied tint.
                it.itemIconTintList = null
            }
        }
        findCachedView(R.id.bnv)?.let {
            (it as BottomNavigationView).menu?.findItem(TabType.XCash.resMenu)?.isChecked = true
        }

        // The consent request is built with the under-age-of-consent tag set to false.
        val masterDetailsReq = ConsentRequestParams(ConsentRequestParams.Builder().apply {
            tagForUnderAgeOfConsent = false
        })
        val consentInformation = zzd.zza(this).zzb()
        consentInformation.requestConsentInfoUpdate(
            this,
            masterDetailsReq,
            androidx.core.view.inputmethod.a_2(this),
            h_2.y
        )
        this.consentInformation = consentInformation
        // Cleared each time this activity is created.
        AppSettings.instance.analyticsSignCheck = ""
    }

    /**
     * Besides the toolbar items, the loop below gives the bottom bar's news and settings items the
     * same resolved titles. The getString value is passed alongside each resource id to
     * StringResolver.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        Logger2.log("onCreateOptionsMenu in")
        menu.findItem(R.id.menuNews)?.apply {
            title = StringResolver.resolve(this@MainActivity, R.string.SPLZ_PR_00024, getString(R.string.SPLZ_PR_00024))
        }
        menu.findItem(R.id.menuSetting)?.apply {
            title = StringResolver.resolve(this@MainActivity, R.string.SPLZ_PR_00249, getString(R.string.SPLZ_PR_00249))
        }
        arrayListOf(MenuData().apply {
            menuId = R.id.menuNews
            icon = R.drawable.selector_bnv_news
            desc = StringResolver.resolve(this@MainActivity, R.string.SPLZ_PR_00024, getString(R.string.SPLZ_PR_00024))
        }, MenuData().apply {
            menuId = R.id.menuSetting
            icon = R.drawable.selector_bnv_settings
            desc = StringResolver.resolve(this@MainActivity, R.string.SPLZ_PR_00249, getString(R.string.SPLZ_PR_00249))
        }).forEach { appMenuData ->
            findCachedView(R.id.bnv)?.apply {
                (this as BottomNavigationView).let {
                    it.menu?.findItem(appMenuData.menuId)?.apply {
                        title = appMenuData.desc
                    }
                }
            }

        }

        // Returning true after inflating lets the options menu be shown.
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    /**
     * Only the inform item is handled here: it opens AnnounceActivity, reusing one already in the
     * task, and the click is consumed. Every other id goes to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menuInform -> {
                startActivitySafe(this, Intent(this, AnnounceActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                )
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }

    override fun onPause() {
        super.onPause()
        // Zero animations suppress the transition when this screen is left.
        overridePendingTransition(0, 0)
        // Clearing stops the refresh timer, any pending information request and the session
        // watcher; onResume builds them again.
        disposables.clear()
    }

    /**
     * Picks one of four notice icons. The "new" variants are used when the newest notice number
     * exceeds the last-read value, and the dark variants when the toolbar flag is True. For
     * example, noticeNo 12 with a last-read value of 10 on a white toolbar gives
     * img_appbar_notice_new_dark. The cast to Number throws if the stored value is not numeric.
     */
    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        Logger2.log("onPrepareOptionsMenu in isToolbarWhite.value [${isToolbarWhite.value}]")
        menu.findItem(R.id.menuInform)?.let {
            it.setIcon(
                if (SessionController.etcData.noticeNo > (AnnounceReadState.lastReadTime.value as Number).toLong()) {
                    if (isToolbarWhite.value == BooleanEnum.True) R.drawable.img_appbar_notice_new_dark else R.drawable.img_appbar_notice_new_light
                } else {
                    if (isToolbarWhite.value == BooleanEnum.True) R.drawable.img_appbar_notice_dark else R.drawable.img_appbar_notice_light
                }
            )
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onResume() {
        super.onResume()
        Logger2.log("onResume")
        AppTracker.track(applicationContext)

        // Clearing first drops anything left from an earlier resume, so subscriptions do not pile
        // up.
        disposables.clear()
        // At once (before the information request below, so the user info is asked for after
        // the currency list it is read against), then every 10 s on the main thread, refreshes
        // the xc rate (the currency list, which the rates are read against), currency rate and
        // redeem fee metadata; the subscription lives only between onResume and onPause because
        // disposables is cleared in both.
        val refreshStream = Observable.interval(10L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).startWithItem(0L)
        val refreshObserver = LambdaObserver(DelegatingConsumer({ _: Long ->
            RedeemRateCache.refreshXcRateMeta()
            RedeemRateCache.refreshCurrencyRateMeta()
            RedeemRateCache.refreshRedeemFeeMeta()
        }, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        refreshStream.subscribe(refreshObserver)
        // The LambdaObserver is itself the Disposable, so clearing disposables stops the timer. No
        // error handler of its own is passed, so a stream error goes to RxJava's missing-error
        // handling.
        disposables.add(refreshObserver)

        // A signed-out session skips the information request entirely.
        SessionController.sessionStatus.value.let { status ->
            if (status != SessionAction.SignOut) {
                val result = RequestBinder.bind(
                    ApiResult(f.x).retryWhen(DelegatingConsumer(FlowableCounter, 5)),
                    { e: Throwable ->
                        disposable?.let { disposables.remove(it) }
                        // On failure, the request is removed from disposables before the error is
                        // mapped for display.
                        HttpErrorMapper.handle(this@MainActivity, e, true)
                    },
                    { response: JsonObject ->
                        invalidateOptionsMenu()

                        // If the reply has no "information" object, infoData keeps its defaults.
                        // Any missing field inside it becomes an empty string, and the type and
                        // lending codes are looked up from "" in that case.
                        val infoData = InfoMsgTypeData()
                        response.get("information")?.let { element ->
                            val jsonObject = element.asJsonObject
                            infoData.type = InfoMsgType.fromCode(jsonObject.get("info_msg_tp")?.asText().orEmpty())

                            infoData.title = jsonObject.get("title")?.asText().orEmpty()
                            infoData.content = jsonObject.get("contents")?.asText().orEmpty()
                            infoData.positive = jsonObject.get("positive")?.asText().orEmpty()
                            infoData.negative = jsonObject.get("negative")?.asText().orEmpty()
                            infoData.subMsg = jsonObject.get("subMsg")?.asText().orEmpty()

                            infoData.lendingUrl = jsonObject.get("lending_url")?.asText().orEmpty()

                            infoData.lendingType = WebTarget.Companion.fromCode(jsonObject.get("info_msg_lending_tp")?.asText().orEmpty())
                        }

                        // The info type chooses the dialog. The no-title types pass only the
                        // content, the titled types also pass the title, and the double types add
                        // a negative button. Any other type shows nothing.
                        when(infoData.type) {
                            InfoMsgType.SingleBtnWithoutTitle -> {
                                showConfirmDialog(infoData.content, infoData.positive, InfoCallbackPositive(infoData, this, 0))
                            }
                            InfoMsgType.SingleBtnWithTitle -> {
                                val titleCallback = TitleCallback(infoData, this, 1)
                                // Any open popup is closed first, so the new PopupDialog can
                                // replace the one held in dialog.
                                closePopup()
                                PopupDialog(this, infoData.title, infoData.content, infoData.positive, titleCallback)
                                    .also { dialog = it }
                                    .show()
                            }
                            InfoMsgType.DoubleBtnWithoutTitle -> {
                                showConfirmDialog(infoData.content, infoData.positive, InfoCallbackDouble(infoData, this, 0),
                                    infoData.negative, androidx.navigation.c_2(this, 7))
                            }
                            InfoMsgType.DoubleBtnWithTitle -> {
                                showConfirmDialog(infoData.title, infoData.content, infoData.positive, TitleDoubleCallback(infoData, this, 1),
                                    infoData.negative, ClickDispatcher(this, 9))
                            }
                            else -> {
                            }
                        }

                        // The tutorial opens only once per install, once this reply has told the auth
                        // state: the flag is written before navigation so a return to this screen does
                        // not show it again.
                        if (SessionController.typeState.value == AuthConfirmState.True && !AppPreferences.INSTANCE.isNeverSeeTutorial) {
                            AppPreferences.INSTANCE.isNeverSeeTutorial = true
                            AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_guide))
                            replaceActivity(R.layout.activity_tutorial, TutorialActivity::class.java)
                        }

                        // Removal happens after the dialog is set up, whichever branch ran, so the
                        // request is dropped from disposables once handled.
                        disposable?.let {
                            disposables.remove(it)
                        }
                        // The lambda must end in Unit, since the if block above is its last
                        // statement otherwise.
                        Unit
                    })
                // The request is added before it is stored in disposable. That next assignment
                // casts, so bind must return a ConsumerSingleObserver.
                disposables.add(result)
                // Kept so the error and success callbacks can remove this exact request from
                // disposables.
                disposable = result as ConsumerSingleObserver<*>
            }
        }
        // ObservableHide hides the subject's identity from subscribers, and the handler runs on
        // the main thread.
        val statusStream = ObservableHide(SessionController.sessionStatus.subject)
            .observeOn(AndroidSchedulers.mainThread())
        val statusObserver = LambdaObserver(CallbackWrapper({ action: SessionAction? ->
            if (action == SessionAction.SignOut ||
                action == SessionAction.ReStart) {
                // Sign-out and restart both reset the status to Unknown, open the intro screen and
                // finish this one. Any other value, including the Unknown just set, is ignored.
                SessionController.sessionStatus.setValue(SessionAction.Unknown)
                replaceActivity(R.layout.activity_intro, IntroActivity::class.java)
                finish()
            }
        }, 3), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        statusStream.subscribe(statusObserver)
        disposables.add(statusObserver)

        // A pending push target opens its lending URL after prepareAd runs. Internal targets open
        // in the in-app web view, external ones as an ACTION_VIEW intent. Any other target does
        // nothing.
        AdManager.pushData.apply {
            when (lendingTypeEnum) {
                WebTarget.WebInternal -> {
                    val url = lendingUrl
                    AdManager.prepareAd()
                    openWebView(url)
                }
                WebTarget.WebExternal -> {
                    val url = lendingUrl
                    AdManager.prepareAd()
                    startActivitySafe(
                        this@MainActivity, Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(url)
                        }
                    )
                }
                else -> { // no need to process
                }
            }
        }

    }

    /**
     * The target receives the layout id under its own simple name, for example "TutorialActivity"
     * for the tutorial, plus the args under "Bundle". This method does not finish the current
     * screen; callers that want that call finish themselves.
     */
    override fun replaceActivity(layoutId: Int, cls: Class<*>) {
        Logger2.log("replaceActivity layoutId [${layoutId}] cls.simpleName [${cls.simpleName}]")
        startActivitySafe(
            this, Intent(this, cls)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .putExtra(cls.simpleName, layoutId)
                .putExtra(Bundle::class.java.simpleName, args)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
    }
    //endregion //activity lifeCycle
    //region //inner class
    //region //adapter
    inner class MainPagerAdapter(fragmentActivity: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentActivity, lifecycle) {
        /**
         * Exactly three pages exist; their types come from TabType.sparseArray by position.
         */
        override fun getItemCount(): Int = 3

        /**
         * FragmentStateAdapter may call this again after discarding a page, so each call builds a
         * fresh fragment. The XCash position gets XCashHomeFragment and every other position gets
         * HomeFragment.
         */
        override fun createFragment(position: Int): Fragment {
            // Return a NEW fragment instance in createFragment(int)
            return when(TabType.sparseArray[position]) {
                TabType.XCash -> XCashHomeFragment()
                else -> HomeFragment()
            }
        }
    }
    //endregion //adapter
    //
    //region //stream
    // Builds the retry stream for the information request, counting attempts
    private object FlowableCounter: (Flowable<Throwable>) -> Any {
        /**
         * The counter is created inside invoke, so each call counts its attempts from zero and
         * shares no count with earlier calls. Every error item is flat-mapped through ResultMapper
         * with that counter.
         */
        override fun invoke(flowable: Flowable<Throwable>): Any {
            val counter = AtomicInteger()
            return flowable.flatMap(ResultMapper(CounterAction(counter), 6))
        }
    }
    //endregion //stream
    //
    //endregion //inner class
}
