/*
 * Builds, once per fragment, the list of registry currencies that are not favourites yet, all
 * unmarked. It shows them in a check list on the MenuActivity host as a sub page with its own
 * title. The same list object goes to the adapter, and the done button's listener reads this
 * fragment.
 */
package app.currency.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.base.BaseFragment
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.CurrencyCheckAdapter
import app.ui.ads.ClickListener
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import currency.registry.CurrencyRegistry
import geo.country.BooleanEnum
import logging.Logger2

/**
 * The currencies that are not favourites yet, each with a check mark; "done" (ClickListener kind 7)
 * adds the marked ones to the end of the favourites and goes back to the page that opened this one.
 */
class CurrencyListFragment : BaseFragment() {
    companion object {
        @JvmField
        val TAG: String = CurrencyListFragment::class.java.simpleName
    }

    override val layoutId: Int = R.layout.fragment_edit_currency

    /**
     * Throws ClassCastException unless the host is a MenuActivity.
     */
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    /** The currencies offered, in the registry's order. */
    @JvmField
    val favoriteList = ArrayList<CurrencySymbolData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.log(TAG)
        // Tells the host that this is a sub page, not a top-level one.
        baseActivity().isTopLevel.setValue(BooleanEnum.False)
        // A set of the favourite codes, for quick lookup. For example, with the registry holding
        // USD, EUR and JPY and EUR as a favourite, USD and JPY are offered.
        val favorites = RedeemRateCache.currencySymbolList.map { it.currencyCode }.toSet()
        for (currency in CurrencyRegistry.currencyList) {
            if (currency.currencyCode !in favorites) {
                // Built in onCreate, so the list and its marks survive the view being made again.
                favoriteList.add(CurrencySymbolData(currency.currencyCode, currency.symbol, BooleanEnum.False, currency.id))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restyles the bar and rebuilds its menu for this page.
        baseActivity().refreshActionBar()
        setTitle(R.string.edit_currency_title)
        // The adapter's row listener does nothing.
        val adapter = CurrencyCheckAdapter(baseActivity(), View.OnClickListener { })
        view.findViewById<RecyclerView>(R.id.fragment_edit_currency_rv_list).apply {
            layoutManager = LinearLayoutManager(baseActivity())
            // The list's size does not depend on its contents, so adapter changes skip a new
            // measure.
            setHasFixedSize(true)
            this.adapter = adapter
        }
        adapter.setItems(favoriteList)
        view.findViewById<View>(R.id.fragment_cancel_dialog_tv_ok).setOnClickListener(ClickListener(this, 7))
    }
}
