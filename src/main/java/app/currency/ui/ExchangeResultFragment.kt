/*
 * Shows the result of one currency exchange request: the amount sent, the converted amount, the
 * fee, the received amount, the payout method and the expected and request dates. onCreate copies
 * each value from the arguments Bundle into fields and then empties the Bundle. onViewCreated
 * reads only those fields, so onCreate must run first. CurrencyRegistry supplies the code and
 * symbol for each amount line, and a line whose currency is not in the registry keeps its layout
 * text. The check link hands control to the host menu activity to open the exchange history.
 */
package app.currency.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.session.SessionController
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import currency.registry.CurrencyRegistry
import app.date.DateUtils
import formatting.NumberFormats
import geo.country.BooleanEnum
import logging.Logger2
import app.redeem.RedeemPayoutType
import text.StringResolver
import text.TextStyler
import adunits.AdLoadHandle

class ExchangeResultFragment : BaseFragment() {

    companion object {
        val TAG: String = ExchangeResultFragment::class.java.simpleName
    }

    override val layoutId = R.layout.fragment_redeem_rate_exchange_result

    /**
     * Kept in the unit the caller passes. Both this and regDt are multiplied by 1000 before
     * DateUtils.format, so a stored 60 is formatted as 60000.
     */
    private var expectedDt: Long = 0L
    private var amount: Long = 0L
    private var currencyCode: String = ""
    private var isSameCurrencyCode: BooleanEnum = BooleanEnum.False

    /**
     * Defaults to "USD" when no argument is given. It sets the currency of the converted, fee and
     * received lines.
     */
    private var currencyCodeResult: String = "USD"
    private var amountResult: Double = 0.0
    /**
     * The fee is amountResult minus this value. For example, 10.00 and 9.50 give a fee of 0.50.
     */
    private var amountResultReal: Double = 0.0
    private var regDt: Long = 0L

    /**
     * Only Bank selects its own payment-method label. Paypal, which is the default, and every
     * other type share the other label.
     */
    private var exchangeType: RedeemPayoutType = RedeemPayoutType.Paypal

    /**
     * Only the tvCheck view navigates. The cast requires the host to be MenuActivity.
     */
    private val onClickListener = View.OnClickListener { view ->
        if (view.id == R.id.tvCheck) {
            (baseActivity() as MenuActivity).openFragment("RateExchangeHistory")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().menu.setValue(BooleanEnum.True)

        // Each key is the class simple name plus a suffix, so the caller must build its keys from
        // the same TAG.
        if (arguments != null) {
            expectedDt = arguments?.getLong(TAG + "_EXPECTED_DT", 0) ?: 0
            amount = arguments?.getLong(TAG + "_AMOUNT", 0) ?: 0
            currencyCode = arguments?.getString(TAG + "_CURRENCY_CODE", "USD") ?: ""
            // Only BooleanEnum.True hides the converted-amount line in onViewCreated.
            isSameCurrencyCode = BooleanEnum.fromValue(arguments?.getString(TAG + "_IS_SAME_CURRENCY_CODE", "N") ?: "N")

            currencyCodeResult = arguments?.getString(TAG + "_CURRENCY_CODE_RESULT", "USD") ?: "USD"
            amountResult = arguments?.getDouble(TAG + "_AMOUNT_RESULT", 0.0) ?: 0.0
            amountResultReal = arguments?.getDouble(TAG + "_AMOUNT_RESULT_REAL", 0.0) ?: 0.0
            regDt = arguments?.getLong(TAG + "_REG_DT", 0) ?: 0
            // An absent exchange type is read as the code "", and RedeemPayoutType.fromCodeId
            // decides what that becomes.
            exchangeType = RedeemPayoutType.fromCodeId(arguments?.getString(TAG + "_EXCHANGE_TP_CD_ID", "") ?: "")

            // The keys are removed and the Bundle is cleared, and onSaveInstanceState writes none
            // of these values. A later onCreate with the same arguments therefore finds nothing
            // and keeps the field initial values, such as amount 0 and currencyCode "".
            arguments?.remove(TAG + "_EXPECTED_DT")
            arguments?.remove(TAG + "_AMOUNT")
            arguments?.remove(TAG + "_CURRENCY_CODE")
            arguments?.remove(TAG + "_IS_SAME_CURRENCY_CODE")
            arguments?.remove(TAG + "_CURRENCY_CODE_RESULT")
            arguments?.remove(TAG + "_AMOUNT_RESULT")
            arguments?.remove(TAG + "_AMOUNT_RESULT_REAL")
            arguments?.remove(TAG + "_REG_DT")
            arguments?.remove(TAG + "_EXCHANGE_TP_CD_ID")
            arguments?.clear()
        }
    }

    override fun onDestroyView() {
        Logger2.log("onDestroyView")
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adManager().show()
    }

    override fun onResume() {
        super.onResume()
        adManager().show()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Logger2.log("onSaveInstanceState")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()

        SessionController.startSession()

        // Each currency is looked up once in this map. A code missing from the map leaves the
        // matching line as it is and does not throw.
        val map = CurrencyRegistry.currencyByCode
        val obj = map.get(currencyCode)

        if (obj != null) {
            TextStyler.setStyledText(
                requireView().findViewById<VibaTextView>(R.id.tvCash),
                StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00326, getString(R.string.SPLZ_AP_00326))
                    .replace("_value1_", obj.currencyCode).replace("_value2_", obj.symbol)
            )
        }

        // The amount sent is shown without a currency label.
        requireView().findViewById<VibaTextView>(R.id.tvAmountReceived).text = NumberFormats.format(amount)

        // When the currencies match, the converted line is hidden. Otherwise it is shown only if
        // currencyCodeResult is in the registry, as the amount with two decimals followed by the
        // currency label.
        if (isSameCurrencyCode == BooleanEnum.True) {
            requireView().findViewById<VibaTextView>(R.id.tvAmountReceivedCrypto).visibility = View.GONE
        } else {
            val obj2 = map.get(currencyCodeResult)
            if (obj2 != null) {
                requireView().findViewById<VibaTextView>(R.id.tvAmountReceivedCrypto).visibility = View.VISIBLE
                requireView().findViewById<VibaTextView>(R.id.tvAmountReceivedCrypto).text = (NumberFormats.format(
                    amountResult,
                    2
                ) + " " + StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00326, getString(R.string.SPLZ_AP_00326))
                    .replace("_value1_", obj2.currencyCode).replace("_value2_", obj2.symbol))
            }
        }

        requireView().findViewById<VibaTextView>(R.id.tvExpectedDate).text = DateUtils.format(DateUtils.DatePattern.YMDE_6, (expectedDt * 1000))
        requireView().findViewById<VibaTextView>(R.id.tvRequestDate).text = DateUtils.format(DateUtils.DatePattern.YMDEHMSS, (regDt * 1000))

        requireView().findViewById<TextView>(R.id.tvPaymentMethod).text = if (exchangeType == RedeemPayoutType.Bank) StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00115, getString(R.string.SPLZ_PR_00115)) else StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00114, getString(R.string.SPLZ_PR_00114))

        val obj3 = map.get(currencyCodeResult)
        if (obj3 != null) {
            requireView().findViewById<TextView>(R.id.tvFeeAmount).text = (NumberFormats.format((
                amountResult - amountResultReal),
                2
            ) + " " + StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00326, getString(R.string.SPLZ_AP_00326))
                .replace("_value1_", obj3.currencyCode).replace("_value2_", obj3.symbol))
            requireView().findViewById<TextView>(R.id.tvReceiveAmount).text = (NumberFormats.format(
                amountResultReal, 2
            ) + " " + StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00326, getString(R.string.SPLZ_AP_00326))
                .replace("_value1_", obj3.currencyCode).replace("_value2_", obj3.symbol))
        }

        // Registered on every view creation, because the view and its listeners are rebuilt each
        // time.
        requireView().findViewById<VibaTextView>(R.id.tvCheck).setOnClickListener(onClickListener)
    }

    /**
     * Reading this with a host other than MenuActivity throws ClassCastException.
     */
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    /** The result page has no native ad slot: its ad calls act on a handle without an ad. */
    private fun adManager(): AdLoadHandle = AdLoadHandle()
}
