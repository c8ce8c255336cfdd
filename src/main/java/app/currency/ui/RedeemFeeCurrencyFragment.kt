/*
 * Lists every currency in CurrencyRegistry as a radio choice for the fee table. onCreate builds
 * currencies once, marking the entry whose code equals the currency held in
 * RedeemRateCache.currencySymbolSubject. onViewCreated hands that list to a CurrencyRadioAdapter.
 * Picking an entry publishes it on currencySymbolSubject and switches the host's page to
 * fragment_redeem_fee.
 */
package app.currency.ui

import adapters.CurrencyRadioAdapter
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.network.callbacks.RedeemRateCache
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import currency.registry.CurrencyRegistry
import geo.country.BooleanEnum
import selection.CurrencySelectListener

/**
 * The fee table's currency (its subtitle, ClickDispatcher kind 14): every registered currency with
 * the one shown marked; a tap shows the fee table of that currency.
 */
class RedeemFeeCurrencyFragment : BaseFragment() {
    override val layoutId = R.layout.fragment_redeem_fee_currency

    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    private val currencies = ArrayList<CurrencySymbolData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().isTopLevel.value = BooleanEnum.False
        // Only registered currencies whose code equals this one are marked. If no code matches,
        // nothing is marked.
        val shown = RedeemRateCache.currencySymbolSubject.value.currencyCode
        // Filled in onCreate rather than onViewCreated, so a recreated view reuses the list
        // instead of appending the currencies again.
        for (currency in CurrencyRegistry.currencyList) {
            currencies.add(CurrencySymbolData(currency.currencyCode, currency.symbol,
                BooleanEnum.fromBoolean(currency.currencyCode == shown), currency.id))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.SelectYourCurrency)
        val currencyAdapter = CurrencyRadioAdapter(baseActivity(), CurrencySelectListener { index ->
            RedeemRateCache.currencySymbolSubject.setValue(currencies[index])
            baseActivity().currentPage.setValue(R.layout.fragment_redeem_fee)
        })
        view.findViewById<RecyclerView>(R.id.fragment_redeem_fee_currency_rv_list).apply {
            layoutManager = LinearLayoutManager(baseActivity())
            adapter = currencyAdapter
        }
        currencyAdapter.setItems(currencies)
    }
}
