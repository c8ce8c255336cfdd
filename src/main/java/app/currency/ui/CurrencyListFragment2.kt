/*
 * Lets the user pick one currency from the full registry in radio-style rows, with the currency
 * currently held in RedeemRateCache marked as chosen. onCreate builds the row list once for each
 * fragment instance, so the list outlives view recreation, while onViewCreated attaches a new
 * adapter to that same list each time. onResume and onPause manage the disposables and the
 * WalletDetailSub native ad, which onDestroyView releases. The done view and the rows report to
 * listeners created together with the fragment.
 */
package app.currency.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CurrencyRadioAdapter
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ClickDispatcher
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.currency.model.CurrencyData
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import logging.Logger2
import app.network.callbacks.RedeemRateCache
import currency.registry.CurrencyRegistry
import java.util.ArrayList

class CurrencyListFragment2 : BaseFragment() {
    companion object {
        val TAG = CurrencyListFragment2::class.java.simpleName
    }

    override val layoutId = R.layout.fragment_wallet_currency_list
    var adHandle: AdLoadHandle? = null
    /**
     * Position of the current currency in currencyList; it stays 0 when no registry entry matches.
     */
    var selectedIndex = 0
    /**
     * Filled once in onCreate in registry order, then passed to each new adapter in onViewCreated.
     */
    @JvmField
    val currencyList = ArrayList<CurrencySymbolData>()
    lateinit var currencyRadioAdapter: CurrencyRadioAdapter

    val clickListener = ClickDispatcher(this, 17)
    val itemListener = CurrencyItemListener(this, 1)

    override fun onCreate(savedInstanceState: Bundle?) { // CurrencyListFragment2
        super.onCreate(savedInstanceState)

        baseActivity.isTopLevel.value = BooleanEnum.False
        Logger2.log(TAG)

        var index = 0
        for (currencyData: CurrencyData in CurrencyRegistry.currencyList) {
            var isSelected = BooleanEnum.False
            // Example: with registry entries USD, EUR and JPY and EUR current, selectedIndex
            // becomes 1 and only EUR is marked True; if a code appeared twice, both rows would be
            // marked and the later index kept.
            if (RedeemRateCache.currencySymbolSubject.value.currencyCode == currencyData.currencyCode) {
                selectedIndex = index
                isSelected = BooleanEnum.True
            }
            currencyList.add(
                CurrencySymbolData(currencyData.currencyCode, currencyData.symbol, isSelected, currencyData.id)
            )
            index++
        }
    }

    override fun onDestroyView() {
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        // Cleared here and again at the start of onResume, so no subscription added to disposables
        // stays alive while the page is not in front.
        disposables.clear()
        NativeAdCache.preloadNativeAd(AdPlacement.WalletDetailSub)
        super.onPause()
    }

    override fun onResume() { // CurrencyListFragment2
        super.onResume()

        disposables.clear()

        // Refresh native ad
        adHandle?.destroy()
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.WalletDetailSub)
        adHandle?.show()
        NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.WalletDetailSub)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { // CurrencyListFragment2
        super.onViewCreated(view, savedInstanceState)
        baseActivity.refreshActionBar()

        setTitle(R.string.SelectYourCurrency)

        // Set AdContainer
        val fadContainer = requireView().findViewById<LinearLayoutCompat>(
            R.id.fragment_wallet_currency_list_ll_ad_area
        )
        // Shimmer is added only to an empty container, and not for the Dummy layout or the redeem
        // shimmer layout.
        if (fadContainer.childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(AdPlacement.WalletDetailSub)
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != R.layout.layout_ad_shimmer_redeem) {
                requireView().findViewById<LinearLayoutCompat>(
                    R.id.fragment_wallet_currency_list_ll_ad_area
                ).visibility = View.VISIBLE
                showAdShimmer(
                    requireView().findViewById<LinearLayoutCompat>(
                        R.id.fragment_wallet_currency_list_ll_ad_area
                    ),
                    layout.layoutIdShimmer
                )
            }
        }
        adHandle = null

        currencyRadioAdapter = CurrencyRadioAdapter(baseActivity, itemListener)
        requireView().findViewById<RecyclerView>(R.id.fragment_wallet_currency_list_rv_list).apply {
            layoutManager = LinearLayoutManager(baseActivity)
            setHasFixedSize(true)
            adapter = currencyRadioAdapter
        }
        // Gets the list built in onCreate, so its selected flags reflect the currency at the time
        // the fragment was created, not the time the view was created.
        currencyRadioAdapter.setItems(currencyList)

        requireView().findViewById<VibaTextView>(R.id.fragment_wallet_currency_list_tv_done)
            .setOnClickListener(clickListener)
    }

    override val hostActivity: BaseActivity get() {
        // An unchecked cast to MenuActivity, which throws ClassCastException for any other host.
        return baseActivity() as MenuActivity
    }
}
