/*
 * Shows a currency calculator: the amount typed into ivCalculated is parsed, reformatted and kept
 * as a Long in that field's tag, and refreshDisplay divides it by the cached withdraw rate to fill
 * tvXcash and the currency flag and labels. Below it, a list of currency rates from
 * RedeemRateCache is drawn with a Dummy row at the top. While the fragment is resumed, a
 * one-second interval updates a clock text and the cached rates and rebuilds the list, and onPause
 * stops it by clearing the disposables. onViewCreated must run first, because the ticker uses the
 * adapter and refreshDisplay casts the tag to Long. A native ad is taken on resume and destroyed
 * with the view.
 */
package app.currency.ui

import com.bumptech.glide.Glide
import ad.house.NativeAdCache
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.CurrencyCalcAdapter
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.viewtype.CurrencyToXCashViewTypeEnum
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import app.base.BaseActivity
import app.base.BaseFragment
import formatting.NumberFormats
import logging.Logger2
import geo.country.BooleanEnum
import app.redeem.CurrencyToXCashChangeEnum
import app.lotto.LottoCodeEnum
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import tracking.AnalyticsLogger
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.android.synthetic.main.fragment_currency_calculator.*
import app.date.DateUtils
import text.StringResolver
import app.state.DataChangeType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class XCashExchangeCalcFragment : BaseFragment() {
    companion object {
        private val TAG = XCashExchangeCalcFragment::class.java.simpleName
    }

    /**
     * Native ad currently on screen; any previous handle is destroyed before a new one replaces
     * it, and the handle is dropped in onDestroyView.
     */
    private var adHandle: AdLoadHandle? = null
    override val layoutId: Int = R.layout.fragment_currency_calculator

    /**
     * Currency code last drawn; refreshDisplay rebuilds the flag and the name views only when the
     * withdraw rate's code differs from this value, so a tick with an unchanged code does not
     * reload the flag image.
     */
    private var lastCurrencyCode = ""
    /**
     * Row list handed to the adapter: always one Dummy row first, followed by the cached currency
     * rate rows.
     */
    private val items: ArrayList<CurrencyToXCashRateData> = ArrayList()
    private lateinit var xCashToCurrencyCalcAdapter: CurrencyCalcAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity.isBackButtonEnabled.setValue(BooleanEnum.False)
        Logger2.log(TAG)
    }

    override fun onDestroyView() {
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Clearing the disposables disposes the one-second ticker, so no view updates run while
        // the fragment is paused.
        disposables.clear()

        NativeAdCache.preloadNativeAd(AdPlacement.XCashExchangeCalc)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Bind data
        disposables.clear()
        // Refreshes the clock and the rates once a second
        val tickObserver = LambdaObserver<Long>({
            // Time in whole seconds; it is passed in seconds to the rate cache and multiplied back
            // to milliseconds for the clock text.
            val now = System.currentTimeMillis() / 1000
            try {
                AutoLinkTextView.text = DateUtils.format(DateUtils.DatePattern.YMDEHMSS, now.times(1000L))
                // Update currency to xcash
                RedeemRateCache.updateXcToCurrencyRates(now)
                // With no rate slots yet, only the rate metadata is refreshed and the list is left
                // as is; a later tick rebuilds it once slots exist.
                if (RedeemRateCache.xcRateSlots.size == 0) {
                    RedeemRateCache.refreshCurrencyRateMeta()
                } else {
                    items.clear()
                    // Same Dummy head row as in onViewCreated, so the row layout stays the same
                    // after every rebuild.
                    items.add(
                        CurrencyToXCashRateData(
                        "",
                            0,
                            "",
                            CurrencyToXCashChangeEnum.Same,
                            CurrencyToXCashViewTypeEnum.Dummy,
                            DataChangeType.None,
                            0
                        )
                    )
                    items.addAll(RedeemRateCache.currencyToXcRateList)
                    xCashToCurrencyCalcAdapter.updateItems(items)

                    // Re-applies the possibly updated withdraw rate to the amount already entered.
                    refreshDisplay()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The interval emits its first tick after one second, off the main thread, so observeOn
        // moves each tick to the main thread before views are touched.
        Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(tickObserver)
        // Registering the observer is what lets onPause and the next onResume dispose the ticker.
        disposables.add(tickObserver)

        // Load ads
        adHandle?.destroy()
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.XCashExchangeCalc)
        adHandle?.show()
        // A fresh load is started after the cached ad is taken, so a newly loaded ad reaches the
        // page through PageAdCallback.
        NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.XCashExchangeCalc)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent(App.instance.applicationContext, AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_exchange_rate))

        hostActivity.refreshActionBar()
        setTitle(R.string.menu_xcash_currency_calculator)
        val adView = fragment_x_cash_to_currency_calc_ll_ad_area
        // A shimmer placeholder is shown only when the ad area is still empty, the placement is
        // not Dummy and its shimmer layout is not the generic control_shimmer_ad_content.
        if (adView.childCount == 0) {
            val adSetting = NativeAdCache.getAdPlacement(AdPlacement.XCashExchangeCalc)
            if (adSetting != AdLayout.Dummy && adSetting.layoutIdShimmer != R.layout.control_shimmer_ad_content) {
                adView.visibility = View.VISIBLE
                showAdShimmer(fragment_x_cash_to_currency_calc_ll_ad_area, adSetting.layoutIdShimmer)
            }
        }
        adHandle = null
        xCashToCurrencyCalcAdapter = CurrencyCalcAdapter(hostActivity)

        rvCurrencies.layoutManager = LinearLayoutManager(hostActivity)
        rvCurrencies.setHasFixedSize(true)
        rvCurrencies.adapter = xCashToCurrencyCalcAdapter
        // With no item animator, the list rebuild every second does not trigger change animations
        // on each row.
        rvCurrencies.itemAnimator = null

        // Fills the list from the cache at once, so rows appear before the first tick a second
        // later.
        items.clear()
        items.add(
            CurrencyToXCashRateData(
                "",
                0,
                "",
                CurrencyToXCashChangeEnum.Same,
                CurrencyToXCashViewTypeEnum.Dummy,
                DataChangeType.None,
                0
            )
        )
        items.addAll(RedeemRateCache.currencyToXcRateList)
        xCashToCurrencyCalcAdapter.updateItems(items)

        ivCalculated.addTextChangedListener(amountWatcher)
        // refreshDisplay casts this tag to Long, so it must be a Long before any tick or text
        // change calls it.
        ivCalculated.tag = 0L
        clXcash.setOnClickListener(swapClickListener)
    }

    /**
     * Integer division of the entered amount by the rate: with tag 25000 and rate value 1000 the
     * result is 25, and with tag 2500 it is 2, as the fraction is dropped.
     */
    fun refreshDisplay() {
        val withdrawRate = RedeemRateCache.withdrawRate.blockingFirst()

        var calculatedStr = ""
        // A zero rate value leaves the result blank instead of dividing by zero.
        if (withdrawRate.value != 0L) {
            calculatedStr = NumberFormats.format(ivCalculated.tag as Long / withdrawRate.value)
            tvXcash.text = calculatedStr
        } else {
            tvXcash.text = ""
        }

        if (lastCurrencyCode != withdrawRate.currencyCode) {
            lastCurrencyCode = withdrawRate.currencyCode
            Glide.with(hostActivity).load(getString(R.string.path_country_flag_url) + withdrawRate.currencyCode + ".png").fitCenter().into(flagImageView)

            // For the Lotto code the symbol is hidden and both name labels use resolved strings;
            // any other code shows its code and symbol and hides the second label.
            if (withdrawRate.currencyCode == LottoCodeEnum.Lotto.codeId) {
                symbolString.visibility = View.GONE

                currencyName.text = StringResolver.resolve(hostActivity,
                    R.string.SPLZ_PR_00244, getString(R.string.SPLZ_PR_00244))

                rateCurrencyName.text = StringResolver.resolve(hostActivity,
                    R.string.SPLZ_PR_00203, getString(R.string.SPLZ_PR_00203))
                rateCurrencyName.visibility = View.VISIBLE
            } else {
                rateCurrencyName.visibility = View.GONE
                currencyName.text = withdrawRate.currencyCode
                symbolString.visibility = View.VISIBLE
                symbolString.text = withdrawRate.currencySymbol
            }
        }
    }

    /**
     * Keeps ivCalculated showing the formatted amount and mirrors it into ivAmount and the tag.
     */
    private val amountWatcher = object : TextWatcher {
        private var previousText = "";
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            previousText = s.toString()
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        override fun afterTextChanged(s: Editable) {
            // The setText calls below re-enter this watcher; e.g. typing "1234" is formatted and
            // set, that pass sets the same formatted text again, and the third pass finds it
            // unchanged and only moves the cursor, ending the loop.
            if (s.toString() == previousText) {
                ivCalculated.setSelection(ivCalculated.text?.length ?: 0)
                return
            }
            val amount2Str = ivCalculated.text.toString()

            try {
                // abs turns a negative entry into a positive amount before it is converted to
                // Long.
                val amount = abs(NumberFormats.parseAmount(amount2Str)).toLong()

                ivAmount.setText(NumberFormats.format(amount))
                ivCalculated.setText(NumberFormats.format(amount))

                ivCalculated.setSelection(ivCalculated.text?.length ?: 0)

                // The numeric amount is kept in the tag so refreshDisplay never has to parse
                // formatted text.
                ivCalculated.tag = amount

                refreshDisplay()
            } catch (e: Exception) {
                // On a parse failure both fields are cleared and the tag reset to 0L, so
                // refreshDisplay then shows 0 divided by the rate.
                e.printStackTrace()
                ivAmount.setText("")
                ivCalculated.setText("")
                ivCalculated.setSelection(ivCalculated.text?.length ?: 0)

                ivCalculated.tag = 0L
            }
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    /**
     * The cast assumes the fragment is hosted by MenuActivity; any other host makes it throw.
     */
    override val hostActivity: BaseActivity get() {
        return baseActivity() as MenuActivity
    }

    /**
     * Tapping clXcash hands navigation to MenuActivity.onCurrencyCalculator.
     */
    private val swapClickListener = View.OnClickListener {
        Logger2.log(TAG)
        (hostActivity as MenuActivity).onCurrencyCalculator()
    }
}
