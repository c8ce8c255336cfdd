/*
 * Shows the result of an xCash exchange request. The amounts, date and currency arrive in onCreate
 * from the arguments or saved state, and onViewCreated draws them once into the layout.
 * isSameCurrency picks one of two presentations, and currencyCode decides whether the received
 * amount is the issue count or a currency amount. The fragment may also request an interstitial on
 * creation: CashInfoLoadingState loads it into NativeAdCache, and adInterstitialListener shows it
 * at most once per instance. onResume and onPause re-check through viewStateDispatcher, so an ad
 * that finished loading while the page was away can still be shown.
 */
package app.currency.ui

import ads.AdEnum
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import app.lotto.LottoCodeEnum
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import currency.registry.CurrencyRegistry
import app.date.DateUtils
import geo.country.BooleanEnum
import formatting.SessionTextFormatter
import adunits.InterstitialAd2
import adunits.InterstitialType
import com.bumptech.glide.Glide
import ad.house.NativeAdCache
import ad.events.ViewStateListener
import logging.Logger2
import formatting.NumberFormats
import app.session.SessionController
import text.StringResolver
import text.TextStyler
import tracking.AnalyticsLogger

class CashInfoFragment : BaseFragment() {
    @get:LayoutRes
    override val layoutId = R.layout.fragment_xcash_info
    /**
     * These values are read in onCreate and written back in onSaveInstanceState under TAG-prefixed
     * keys. Each falls back to zero, true or an empty string when its key is absent.
     */
    private var regDate = 0L
    private var issueCount = 0L
    private var xCashAmount = 0L
    private var xCashRemain = 0L
    private var currencyAmount = 0.0
    /**
     * When true, onViewCreated uses the gift icon, the SPLZ_PR_00161/00162 texts and hides
     * txtInfo2. When false, it uses the time icon, the SPLZ_PR_00168/00169 texts and shows
     * txtInfo2.
     */
    @JvmField var isSameCurrency = true
    private var currencyCode = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity.countryFlag.setValue(BooleanEnum.False)

        (savedInstanceState ?: arguments)?.apply {
            regDate = getLong(TAG + "_REG_DT", 0L)
            issueCount = getLong(TAG + "_ISSUE_CNT", 0L)
            xCashAmount = getLong(TAG + "_X_CASH_AMOUNT", 0L)
            xCashRemain = getLong(TAG + "_X_CASH_REMAIN", 0L)
            isSameCurrency = getBoolean(TAG + "_IS_SAME", true)
            currencyAmount = getDouble(TAG + "_CURRENCY_AMOUNT", 0.0)
            currencyCode = getString(TAG + "_CURRENCY_CODE", "")
            // Arguments are cleared once read; a recreated fragment reads these values from its
            // saved state instead.
            if (this !== savedInstanceState) clear()
        }

        // A loading state is built and the ad requested only when SubPageInterstitial reports one
        // is due. Otherwise loadingState stays null and isAdRequested stays false, so no
        // interstitial is shown for this page.
        if (shouldLoad(false)) {
            loadingState = CashInfoLoadingState(this)
            startLoading()
        }
    }

    /**
     * These keys must match the ones read in onCreate exactly, because the arguments are cleared
     * after the first read and saved state is then the only source.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(TAG + "_REG_DT", regDate)
        outState.putLong(TAG + "_ISSUE_CNT", issueCount)
        outState.putLong(TAG + "_X_CASH_AMOUNT", xCashAmount)
        outState.putLong(TAG + "_X_CASH_REMAIN", xCashRemain)
        outState.putBoolean(TAG + "_IS_SAME", isSameCurrency)
        outState.putDouble(TAG + "_CURRENCY_AMOUNT", currencyAmount)
        outState.putString(TAG + "_CURRENCY_CODE", currencyCode)
    }

    override fun onPause() {
        // The same check runs here and in onResume. It acts only when the fragment is resumed, the
        // ad was requested and not yet handled, and NativeAdCache holds a pending interstitial.
        viewStateDispatcher.notifyViewState()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewStateDispatcher.notifyViewState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        SessionController.startSession()
        baseActivity.refreshActionBar()
        view.findViewById<VibaTextView>(R.id.txtTitle).setOnClickListener(clickListener)
        view.findViewById<VibaTextView>(R.id.txtSubTitle).setOnClickListener(clickListener)

        // etcData is formatted once and substituted for _value_ in whichever info text the branch
        // below picks.
        val etcData = SessionTextFormatter.format(SessionController.etcData)
        if (isSameCurrency) {
            AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_suc))
            Glide.with(baseActivity())
                .asBitmap()
                .load(R.drawable.gift_request_48)
                .into(view.findViewById<AppCompatImageView>(R.id.img))
            TextStyler.setStyledText(
                view.findViewById<VibaTextView>(R.id.txtHead),
                StringResolver.resolve(baseActivity, R.string.SPLZ_PR_00161, getString(R.string.SPLZ_PR_00161))
            )
            view.findViewById<VibaTextView>(R.id.txtHead).setTextColor(Color.parseColor("#5898ff"))

            TextStyler.setStyledText(
                view.findViewById<VibaTextView>(R.id.txtInfo),
                StringResolver.resolve(
                    baseActivity,
                    R.string.SPLZ_PR_00162,
                    getString(R.string.SPLZ_PR_00162)
                ).replace("_value_", etcData)
            )
            view.findViewById<VibaTextView>(R.id.txtInfo2).visibility = View.GONE
        }
        else {
            AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_ex_req_pa))
            Glide.with(baseActivity())
                .asBitmap()
                .load(R.drawable.time_48)
                .into(view.findViewById<AppCompatImageView>(R.id.img))
            TextStyler.setStyledText(
                view.findViewById<VibaTextView>(R.id.txtHead),
                StringResolver.resolve(baseActivity, R.string.SPLZ_PR_00168, getString(R.string.SPLZ_PR_00168))
            )
            view.findViewById<VibaTextView>(R.id.txtHead).setTextColor(Color.parseColor("#58ff9f"))

            TextStyler.setStyledText(
                view.findViewById<VibaTextView>(R.id.txtInfo),
                StringResolver.resolve(
                    baseActivity,
                    R.string.SPLZ_PR_00169,
                    getString(R.string.SPLZ_PR_00169)
                ).replace("_value_", etcData)
            )
            view.findViewById<VibaTextView>(R.id.txtInfo2).visibility = View.VISIBLE
        }

        // For the lotto code the received amount is the issue count. Any other code is looked up
        // in CurrencyRegistry. An unknown code, such as the empty default, replaces both _value1_
        // and _value2_ with empty strings but still shows currencyAmount.
        if (currencyCode == LottoCodeEnum.Lotto.codeId) {
            TextStyler.setStyledText(
                view.findViewById<VibaTextView>(R.id.txtReceive),
                StringResolver.resolve(baseActivity, R.string.SPLZ_PR_00163, getString(R.string.SPLZ_PR_00163))
            )
            view.findViewById<TextView>(R.id.txtReceiveAmount).text = NumberFormats.format(issueCount)
        }
        else {
            val currency = CurrencyRegistry.currencyByCode[currencyCode]
            TextStyler.setStyledText(
                view.findViewById<VibaTextView>(R.id.txtReceive),
                StringResolver.resolve(baseActivity, R.string.SPLZ_AP_00326, baseActivity.getString(R.string.SPLZ_AP_00326))
                    .replace("_value1_", currency?.currencyCode ?: "")
                    .replace("_value2_", currency?.symbol ?: "")
            )
            view.findViewById<TextView>(R.id.txtReceiveAmount).text = NumberFormats.format(currencyAmount)
        }

        // Both xCash lines share the SPLZ_PR_00089 template and differ only in the substituted
        // number: the used amount here and the remaining amount below.
        TextStyler.setStyledText(
            view.findViewById<VibaTextView>(R.id.txtUseXcash),
            StringResolver.resolve(baseActivity, R.string.SPLZ_PR_00089, baseActivity.getString(R.string.SPLZ_PR_00089)).replace("_value_", NumberFormats.format(xCashAmount))
        )
        // regDate is multiplied by 1000 before formatting, so a stored 60 is passed to DateUtils
        // as 60000.
        view.findViewById<VibaTextView>(R.id.txtDate).text = DateUtils.format(DateUtils.DatePattern.YMDE_6, regDate * 1000)
        TextStyler.setStyledText(
            view.findViewById<VibaTextView>(R.id.txtRemainXcash),
            StringResolver.resolve(baseActivity, R.string.SPLZ_PR_00089, baseActivity.getString(R.string.SPLZ_PR_00089)).replace("_value_", NumberFormats.format(xCashRemain))
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MenuActivity.
     */
    override val hostActivity: BaseActivity get() {
        return baseActivity as MenuActivity
    }

    val clickListener: View.OnClickListener = ClickDispatcher(this, 18)

    /**
     * Receives events both from the InterstitialAd2 built in CashInfoLoadingState.load and from
     * the Dummy calls made by showAd and notifyViewState.
     */
    private val adInterstitialListener = object : ViewStateListener {
        override fun onAdLoaded(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onLoadFinish [" + adEnum.name + "]")
            // The ad is shown only the first time all three conditions hold. isAdHandled is set
            // before showing, so a later callback or resume check cannot show it again. Both
            // branches call proceed, which drops the loading state.
            if (!isAdHandled && isAdRequested && NativeAdCache.hasPendingInterstitial()) {
                isAdHandled = true
                proceed()
                showAd()
            }
            else {
                proceed()
            }
        }

        override fun onAdClicked(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onClick [" + adEnum.name + "]")
        }

        override fun onAdDismissed(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onClose [" + adEnum.name + "]")

            adClosed = true

            // Closing destroys and clears the early interstitial held in NativeAdCache, the same
            // slot that CashInfoLoadingState.load replaces.
            NativeAdCache.interstitialAdForEarly?.destroy()
            NativeAdCache.interstitialAdForEarly = null
        }

        override fun onAdShown(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onShow [" + adEnum.name + "]")
        }
    }

    // Shows the pending interstitial, or reports it as closed when none is available.
    private fun showAd() {
        if (NativeAdCache.hasPendingInterstitial()) {
            NativeAdCache.showInterstitialAd(adInterstitialListener)
        }
        else {
            // With nothing to show, the dismissal path runs anyway, so the cache slot is released
            // just as after a real close.
            adInterstitialListener.onAdDismissed(AdEnum.Dummy)
        }
    }

    // The interstitial shown over the result: asked for when the page opens (every few sub
    // pages, SubPageInterstitial) and shown once it has loaded while the page is in front.
    private var isAdRequested = false
    /**
     * This is set only in onAdLoaded and never reset, so one fragment instance shows at most one
     * interstitial.
     */
    private var isAdHandled = false
    private var adClosed = false
    /**
     * This is non-null only from startLoading in onCreate until the first onAdLoaded calls
     * proceed.
     */
    private var loadingState: CashInfoLoadingState? = null
    /**
     * When loadingState is null, a throwaway instance is built. notifyViewState reads only
     * fragment fields, so it behaves the same either way.
     */
    private val viewStateDispatcher: CashInfoLoadingState get() = loadingState ?: CashInfoLoadingState(this)

    private fun shouldLoad(force: Boolean) = SubPageInterstitial.isDue(force)

    private fun startLoading() {
        // The request is marked before loading starts, so a load that completes at once already
        // sees it.
        isAdRequested = true
        loadingState?.load()
    }

    /** The page goes on without waiting for the interstitial any longer. */
    private fun proceed() {
        loadingState = null
    }

    /** Loads the interstitial kept for early showing, and shows it when the page comes to the front. */
    class CashInfoLoadingState(private val fragment: CashInfoFragment) {
        fun load() {
            // Any earlier early interstitial is destroyed before the slot is replaced, so only the
            // ad loaded for this page reports to this fragment's listener.
            NativeAdCache.interstitialAdForEarly?.destroy()
            NativeAdCache.interstitialAdForEarly = InterstitialAd2(fragment.baseActivity()).apply {
                listener = fragment.adInterstitialListener
                load(InterstitialType.InterstitialHome)
            }
        }

        fun notifyViewState() {
            // Replays onAdLoaded for an ad that finished while the page was not in front. Because
            // the guard is the same as onAdLoaded's, the call always reaches its showing branch.
            if (fragment.isResumed && fragment.isAdRequested && !fragment.isAdHandled && NativeAdCache.hasPendingInterstitial()) {
                fragment.adInterstitialListener.onAdLoaded(AdEnum.Dummy)
            }
        }
    }

    companion object {
        /**
         * TAG is the simple class name and prefixes every bundle key, for example
         * "CashInfoFragment_REG_DT".
         */
        @JvmField
        val TAG: String = CashInfoFragment::class.java.getSimpleName()
    }
}
