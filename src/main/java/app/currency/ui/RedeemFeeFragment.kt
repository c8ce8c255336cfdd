/*
 * Shows a fee table for redeem amounts in the selected currency, together with a clock, and
 * refreshes both once a second while the page is in front. onCreate pushes the selected code into
 * RedeemRateCache, resets its meta timestamp and rebuilds the amounts and fee metadata.
 * onViewCreated creates the adapter; onResume starts an interval subscription whose ticks update
 * the clock and call updateRedeemDisplay, and onPause disposes it. Each refresh compares the new
 * rates with the rows shown before and tags each row as up, down or unchanged. The RedeemFee ad is
 * swapped on resume and released with the view.
 */
package app.currency.ui

import android.graphics.Color
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.redeem.adapters.RedeemFeeAdapter
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.model.RedeemAmountData
import com.ixsalor.z7.business.menu.model.RedeemFeeData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import logging.Logger2
import app.redeem.ChangeSign
import app.network.callbacks.RedeemRateCache
import text.StringResolver
import text.TextStyler
import app.date.DateUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class RedeemFeeFragment : BaseFragment() {
    companion object {
        @JvmField
        val TAG = RedeemFeeFragment::class.java.simpleName
    }

    override val layoutId = R.layout.fragment_redeem_fee
    lateinit var redeemFeeAdapter: RedeemFeeAdapter
    var adHandle: AdLoadHandle? = null

    /**
     * Refreshes the rate cache state and rebuilds the fee list shown by the adapter.
     */
    private fun updateRedeemDisplay(timeSecond: Long) {
        // All the cache and adapter work sits in this try block, so an exception is printed and
        // dropped within the tick instead of reaching the observer, whose error handler is
        // Functions.ON_ERROR_MISSING; the per-second refresh keeps running.
        try {
            // Receives whole seconds from the tick; if the cache still holds no fee rates
            // afterwards, it is asked to refresh its fee metadata.
            RedeemRateCache.updateRedeemFeeRates(timeSecond)
            if (RedeemRateCache.redeemFeeRateMap.size == 0) {
                RedeemRateCache.refreshRedeemFeeMeta()
            }

            val amounts: List<RedeemAmountData> = RedeemRateCache.redeemAmounts
            // With no amounts, they are built for the code held in selectedRedeemCurrencySubject,
            // the value that onCreate set.
            if (amounts.size < 1) {
                RedeemRateCache.buildRedeemAmounts(RedeemRateCache.selectedRedeemCurrencySubject.value)
            }

            val fiatSymbolList = ArrayList<RedeemFeeData>()
            // This is the adapter's live list, read before it is cleared below, so each new row
            // can be compared with the rate shown one tick earlier.
            val oldItems = redeemFeeAdapter.items

            Logger2.info("FEE_CHECK redeemAmountDataList size [" + amounts.size + "]")

            var i = 0
            for (redeemAmountData: RedeemAmountData in amounts) {
                // Rates are looked up by redeemCodeId; a missing entry gives 0.0 as both the
                // current and the previous rate.
                val feeRateObj = RedeemRateCache.redeemFeeRateMap[redeemAmountData.redeemCodeId]

                val currencyCode = redeemAmountData.redeemCodeId
                val isoCode = RedeemRateCache.currencySymbolSubject.value.currencyCode
                val currencySymbol = RedeemRateCache.currencySymbolSubject.value.currencySymbol
                val xcash = redeemAmountData.amountMax
                val fiat = redeemAmountData.amountMin

                val xcashRate = feeRateObj?.value ?: 0.0
                var previousRate = feeRateObj?.value ?: 0.0

                var changeSign = ChangeSign.Same
                val index = i.toLong()

                // Compare with the rate shown in the previous refresh
                if (i < oldItems.size) {
                    // Rows are matched by position, not by code: if row 2 showed 1.20 and now
                    // reads 1.25, it becomes Plus; 1.15 gives Minus; 1.20 stays Same. Rows past
                    // the end of the old list keep their own rate as the previous rate and stay
                    // Same.
                    previousRate = oldItems[i].value
                    if (xcashRate > previousRate) {
                        // up
                        changeSign = ChangeSign.Plus
                    } else if (xcashRate < previousRate) {
                        // down
                        changeSign = ChangeSign.Minus
                    }
                }

                fiatSymbolList.add(
                    RedeemFeeData(
                        currencyCode, isoCode, currencySymbol, xcash, fiat,
                        xcashRate, previousRate, changeSign, index
                    )
                )
                i++
            }
            // The new list is complete before the old one is cleared, because oldItems is this
            // same list and clearing it first would lose the previous rates.
            redeemFeeAdapter.items.clear()
            redeemFeeAdapter.items.addAll(fiatSymbolList)
            // The whole list is rebound on every tick because any row's rate and sign may have
            // changed.
            redeemFeeAdapter.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    val clickListener = ClickDispatcher(this, 14)

    // ----------------------------------------------------------------------
    override val hostActivity: BaseActivity get() {
        // An unchecked cast to MenuActivity, which throws ClassCastException for any other host.
        return baseActivity() as MenuActivity
    }

    // ----------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) { // RedeemFeeFragment
        super.onCreate(savedInstanceState)

        baseActivity.isTopLevel.value = BooleanEnum.False
        Logger2.log(TAG)

        // ----------------------------------------------------------------------
        val selectedCurrencySymbol: CurrencySymbolData =
            RedeemRateCache.currencySymbolSubject.value
        (RedeemRateCache.selectedRedeemCurrencySubject.subject as BehaviorSubject<String>)
            .onNext(selectedCurrencySymbol.currencyCode)
        // re-fetch
        RedeemRateCache.lastRedeemFeeMetaTime = 0L
        // Amounts are built from the same code that was just pushed into
        // selectedRedeemCurrencySubject, so the two subjects agree before the first tick.
        RedeemRateCache.buildRedeemAmounts(
            RedeemRateCache.currencySymbolSubject.value.currencyCode
        )
        RedeemRateCache.refreshRedeemFeeMeta()
    }

    override fun onDestroyView() {
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() { // Stop functions: stopTimer
        disposables.clear()
        super.onPause()
    }

    override fun onResume() { // RedeemFeeFragment
        super.onResume()

        // Clearing before subscribing means each resume starts with exactly one timer.
        disposables.clear()

        updateSubtitle()
        // Refresh the clock and the fee list every second
        val timerObserver = LambdaObserver<Long>({ _ ->
            val timeSecond = System.currentTimeMillis() / 1000
            val textLbUpdateTime =
                requireView().findViewById<VibaTextView>(R.id.fragment_redeem_fee_tv_update_time)
            // The pattern comes from DateFormat.getBestDateTimePattern for DateUtils.locale and is
            // rebuilt on every tick; because timeSecond holds whole seconds, 12345 ms becomes 12
            // and is formatted as 12000 ms.
            val updateTime = SimpleDateFormat(
                DateFormat.getBestDateTimePattern(
                    DateUtils.locale, DateUtils.DatePattern.YMDEHMSS.VALUE
                ), DateUtils.locale!!
            )
                .format(timeSecond * 1000)
            textLbUpdateTime.text = updateTime

            // Gets the same second as the clock, so the label and the fee table reflect the same
            // tick.
            updateRedeemDisplay(timeSecond)
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // interval emits its first value one second after subscribing, so the clock and table
        // first change after that delay; ticks arrive off the main thread, and observeOn moves
        // them onto it so the views can be touched.
        Observable
            .interval(1000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(timerObserver)
        // LambdaObserver is itself a Disposable, so adding it lets the clear in onPause stop the
        // ticks.
        disposables.add(timerObserver)

        // Refresh native ad for RedeemFee placement
        adHandle?.destroy()
        // Shows a cached RedeemFee ad if there is one, then both loads another with PageAdCallback
        // and asks for a preload; on this page the preload happens here rather than in onPause.
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.RedeemFee)
        adHandle?.show()
        NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.RedeemFee)
        NativeAdCache.preloadNativeAd(AdPlacement.RedeemFee)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { // RedeemFeeFragment
        super.onViewCreated(view, savedInstanceState)
        baseActivity.refreshActionBar()

        setTitle(R.string.RedeemUSDRateSearch)

        // Set AdContainer
        val fadContainer =
            requireView().findViewById<LinearLayoutCompat>(R.id.fragment_redeem_fee_ll_ad_area)
        // Shimmer goes only into an empty container, and not for the Dummy layout or the redeem
        // shimmer layout.
        if (fadContainer.childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(
                AdPlacement.RedeemFee
            )
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != R.layout.layout_ad_shimmer_redeem) {
                requireView().findViewById<LinearLayoutCompat>(R.id.fragment_redeem_fee_ll_ad_area).visibility =
                    View.VISIBLE
                showAdShimmer(
                    requireView().findViewById<LinearLayoutCompat>(R.id.fragment_redeem_fee_ll_ad_area),
                    layout.layoutIdShimmer
                )
            }
        }

        // Also run in onResume, so the subtitle reflects the cached currency each time the page
        // returns.
        updateSubtitle()

        // The subtitle is the page's only clickable view here, routed to the shared
        // ClickDispatcher.
        requireView().findViewById<VibaTextView>(R.id.fragment_redeem_fee_tv_subtitle)
            .setOnClickListener(clickListener)

        // Created here, before any tick can run, because the timer starts only in onResume and
        // updateRedeemDisplay reads and replaces this adapter's items.
        redeemFeeAdapter = RedeemFeeAdapter(baseActivity)
        requireView().findViewById<RecyclerView>(R.id.fragment_redeem_fee_rv_list).apply {
            layoutManager = LinearLayoutManager(baseActivity)
            setHasFixedSize(true)
            adapter = redeemFeeAdapter
        }
        adHandle = null
    }

    fun updateSubtitle() {
        // In the resolved string, "_value1_" is replaced by the current currency code and
        // "_value2_" by its symbol, so a template "_value1_ (_value2_)" with EUR and € becomes
        // "EUR (€)".
        TextStyler.setStyledText(
            requireView().findViewById<VibaTextView>(R.id.fragment_redeem_fee_tv_subtitle),
            StringResolver.resolve(
                baseActivity,
                R.string.SPLZ_AP_00326,
                this.getString(R.string.SPLZ_AP_00326)
            )
                .replace("_value1_", RedeemRateCache.currencySymbolSubject.value.currencyCode)
                .replace("_value2_", RedeemRateCache.currencySymbolSubject.value.currencySymbol)
        )
        // The text colour is applied again after the text on every call.
        requireView().findViewById<VibaTextView>(R.id.fragment_redeem_fee_tv_subtitle)
            .setTextColor(Color.parseColor("#ceffffff"))
    }
}
