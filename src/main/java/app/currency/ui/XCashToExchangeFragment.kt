/*
 * Exchanges the XCash amount the user types into the target held in RedeemRateCache.gameCode.
 * amountWatcher stores the typed amount in RedeemRateCache.pendingFeeTotal. refreshAmount derives
 * the rate, count and expected result from that amount and the rate map, decides refusal, and
 * binds the exchange button. While the page is resumed, a one-second timer updates the rates and
 * calls refreshAmount again. exchange sends an ExchangeRequest and passes the reply's figures to
 * the result page through the activity's args.
 */
package app.currency.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import app.base.BaseActivity
import app.base.BaseFragment
import app.lotto.LottoCodeEnum
import app.network.HttpErrorMapper
import app.network.callbacks.ExchangeRequest
import app.network.callbacks.RedeemRateCache
import app.rx.RequestBinder
import app.session.SessionController
import app.settings.AppPreferences
import app.ui.ads.ClickListener
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import formatting.NumberFormats
import geo.country.BooleanEnum
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import logging.Logger2
import single.ApiResult
import text.StringResolver
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/**
 * Exchanges XCash into a currency's wallet or into lotto tickets at this second's rate: the target
 * (RedeemRateCache.gameCode) is chosen on the select page, the amount is typed here and checked
 * against the user's XCash and the exchange bounds, and after the confirmation (ClickListener
 * kind 11) the result page shows what the server did.
 */
class XCashToExchangeFragment : BaseFragment() {
    companion object {
        @JvmField
        val TAG: String = XCashToExchangeFragment::class.java.simpleName
    }

    override val layoutId: Int = R.layout.fragment_currency_exchange

    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    /**
     * One instance serves the target row, the change text and, while the amount is accepted, the
     * exchange button.
     */
    private val exchangeClickListener = ClickListener(this, 11)

    /** The reason the typed amount cannot be exchanged, or null when it can. */
    private var refusal: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)
        Logger2.log(TAG)
        // Runs in onCreate, before any refreshAmount, so the pending values refreshAmount reads
        // are reset for this visit.
        RedeemRateCache.INSTANCE.resetPendingTotals()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.fragment_currency_exchange_title)

        view.findViewById<View>(R.id.fragment_currency_exchange_cl_currency).setOnClickListener(exchangeClickListener)
        view.findViewById<View>(R.id.fragment_currency_exchange_tv_change).setOnClickListener(exchangeClickListener)
        view.findViewById<AppCompatEditText>(R.id.fragment_currency_exchange_et_amount).addTextChangedListener(amountWatcher)

        // Only LottoCodeEnum.Lotto's code gets the ticket wording. Any other code fills _value1_
        // with itself and _value2_ with its currency symbol, or an empty string when the rate map
        // has no entry.
        val code = RedeemRateCache.gameCode
        val name = view.findViewById<TextView>(R.id.fragment_currency_exchange_tv_currency)
        if (code == LottoCodeEnum.Lotto.codeId) {
            name.text = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00244, getString(R.string.SPLZ_PR_00244))
        } else {
            name.text = StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00326, getString(R.string.SPLZ_AP_00326))
                .replace("_value1_", code).replace("_value2_", RedeemRateCache.currencyToXcRateMap[code]?.currencySymbol ?: "")
        }
        // The flag URL is the configured base plus the code plus .png. For example, USD gives the
        // base followed by USD.png.
        Glide.with(baseActivity()).load(getString(R.string.path_country_flag_url) + code + ".png").fitCenter()
            .into(view.findViewById<AppCompatImageView>(R.id.fragment_currency_exchange_iv_currency))
        // Fills the fields now, without waiting for the timer started in onResume.
        refreshAmount()
    }

    override fun onResume() {
        super.onResume()
        disposables.clear()
        // The rate moves each second; the expected result follows it.
        disposables.add(Observable.interval(0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {
            // The current time is passed in whole seconds.
            RedeemRateCache.updateXcToCurrencyRates(System.currentTimeMillis() / 1000)
            refreshAmount()
        })
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // The typed amount's absolute value, cut to a whole number. For example, if
            // parseAmount returns -12.9, 12 is stored. Text that makes parseAmount throw stores 0.
            RedeemRateCache.pendingFeeTotal = try {
                abs(NumberFormats.parseAmount(s.toString())).toLong()
            } catch (e: Exception) {
                0L
            }
            refreshAmount()
        }
    }

    /** Shows the XCash held, the rate, the expected result and, for an amount that cannot go, why. */
    private fun refreshAmount() {
        val view = view ?: return
        val held = SessionController.pointData.remainPoint
        val amount = RedeemRateCache.pendingFeeTotal
        // A missing rate reads as 0. That blanks the rate and result fields and sets the count to
        // 0 instead of dividing by zero.
        val perUnit = RedeemRateCache.currencyToXcRateMap[RedeemRateCache.gameCode]?.value ?: 0L
        view.findViewById<TextView>(R.id.fragment_currency_exchange_tv_held).text = NumberFormats.format(held)
        view.findViewById<TextView>(R.id.fragment_currency_exchange_tv_rate).text =
            if (perUnit > 0) NumberFormats.format(perUnit) else ""
        RedeemRateCache.pendingRateTotal = perUnit.toDouble()
        // Integer division drops the remainder. For example, 2500 at 1000 per unit gives a count
        // of 2.
        RedeemRateCache.pendingCountTotal = if (perUnit > 0) amount / perUnit else 0
        view.findViewById<TextView>(R.id.fragment_currency_exchange_tv_result).text =
            if (perUnit <= 0) "" else if (RedeemRateCache.gameCode == LottoCodeEnum.Lotto.codeId)
                // Lotto shows the whole count. A currency shows the amount over perUnit with two
                // decimals, so 2500 at 1000 shows 2.5 to two places.
                NumberFormats.format(RedeemRateCache.pendingCountTotal) else NumberFormats.format(amount.toDouble() / perUnit, 2)

        val min = AppPreferences.INSTANCE.xcExchangeMin
        val max = AppPreferences.INSTANCE.xcExchangeMax
        // The checks run in order and the first match wins. For example, holding 500 with a min of
        // 1000, typing 800 reports the over-held message, not the under-min one.
        refusal = when {
            amount > held -> getString(R.string.xcash_exchange_over_held).replace("_value_", NumberFormats.format(held))
            amount < min -> getString(R.string.xcash_exchange_under_min).replace("_value_", NumberFormats.format(min))
            amount > max -> getString(R.string.xcash_exchange_over_max).replace("_value_", NumberFormats.format(max))
            else -> null
        }
        view.findViewById<TextView>(R.id.fragment_currency_exchange_tv_message).apply {
            text = refusal ?: ""
            // An amount of 0 keeps the message hidden even when it is refused, so an empty field
            // shows no error. INVISIBLE keeps the message's space in the layout.
            visibility = if (refusal == null || amount == 0L) View.INVISIBLE else View.VISIBLE
        }
        // Rebound on every refresh. While refused, a tap only toasts the current reason and never
        // reaches the confirmation listener.
        view.findViewById<TextView>(R.id.fragment_currency_exchange_tv_exchange).setOnClickListener(
            if (refusal == null) exchangeClickListener else View.OnClickListener { baseActivity().showToast(refusal ?: "") })
    }

    /** Sends the confirmed exchange; the result page shows the reply. */
    fun exchange() {
        baseActivity().showLoading()
        // Sends the gameCode and pendingFeeTotal current at the moment exchange is called.
        disposables.add(RequestBinder.bind(ApiResult(ExchangeRequest(RedeemRateCache.gameCode, RedeemRateCache.pendingFeeTotal)), { e: Throwable ->
            baseActivity().hideProgress()
            HttpErrorMapper.handle(baseActivity(), e, true)
        }, { reply: JsonObject ->
            baseActivity().hideProgress()
            // The XCash and the wallets have changed on the server.
            SessionController.startSession()
            // Each key is CashInfoFragment.TAG plus a suffix. The keys are written into the
            // existing args before the page switch, so fragment_xcash_info can find them when it
            // opens.
            val tag = CashInfoFragment.TAG
            baseActivity().args.apply {
                putLong(tag + "_REG_DT", reply.get("reg_dt").asLong)
                putLong(tag + "_ISSUE_CNT", reply.get("issue_cnt").asLong)
                putLong(tag + "_X_CASH_AMOUNT", reply.get("x_cash_amount").asLong)
                putLong(tag + "_X_CASH_REMAIN", reply.get("x_cash_remain").asLong)
                putBoolean(tag + "_IS_SAME", reply.get("is_same").asBoolean)
                putDouble(tag + "_CURRENCY_AMOUNT", reply.get("currency_amount").asDouble)
                putString(tag + "_CURRENCY_CODE", reply.get("currency_code").asString)
            }
            baseActivity().currentPage.setValue(R.layout.fragment_xcash_info)
        }))
    }
}
