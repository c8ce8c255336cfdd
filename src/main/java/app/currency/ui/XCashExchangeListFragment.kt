/*
 * Lets the user choose which currencies are selected, using RedeemRateCache.currencySymbolMap as
 * the shared selection store keyed by currency code. onCreate builds the row list once: an All
 * entry, a Lotto entry and one entry for each CurrencyRegistry currency, each checked when its
 * code is present in the map; onViewCreated then passes that list to the adapter. Row taps and the
 * select-all control write the new check state back into the map, adding checked codes and
 * removing unchecked ones, and the All entry is never stored. A native ad is taken on resume and
 * released with the view.
 */
package app.currency.ui

import ad.house.NativeAdCache
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.CurrencyCheckAdapter
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import currency.registry.CurrencyRegistry
import app.base.BaseActivity
import app.base.BaseFragment
import logging.Logger2
import geo.country.BooleanEnum
import app.lotto.LottoCodeEnum
import kotlinx.android.synthetic.main.fragment_currency_check.*

class XCashExchangeListFragment : BaseFragment() {
    companion object {
        private val TAG = XCashExchangeListFragment::class.java.simpleName
    }

    override val layoutId: Int = R.layout.fragment_currency_check

    private var adHandle: AdLoadHandle? = null
    private lateinit var currencyCheckAdapter: CurrencyCheckAdapter

    override val hostActivity: BaseActivity get() {
        return baseActivity() as MenuActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hostActivity.isBackButtonEnabled.setValue(BooleanEnum.False)
        Logger2.log(TAG)

        // The shimmer is added only when the ad container exists and is still empty; otherwise
        // this step is skipped.
        val adView = linearLayoutNativeAd
        if (adView != null && adView.childCount == 0) {
            val adSetting = NativeAdCache.getAdPlacement(AdPlacement.XCashExchangeListSub)
            if (adSetting != AdLayout.Dummy && adSetting.layoutIdShimmer != R.layout.control_shimmer_ad_content) {
                adView.visibility = View.VISIBLE
                showAdShimmer(adView, adSetting.layoutIdShimmer)
            }
        }
        adHandle = null

        // Read once while the rows are built; later changes to the map do not update the row check
        // states.
        val currencySymbolMap = RedeemRateCache.currencySymbolMap
        // The Lotto key stays in the selection map: the exchange history is filtered by it too.
        // The All entry starts checked only when no currency is selected. Fixed entries use order
        // 0 for All and 10 for Lotto, ahead of the registry currencies.
        items.add(CurrencySymbolData(LottoCodeEnum.All.codeId, "", BooleanEnum.fromBoolean(currencySymbolMap.size == 0), 0))
        items.add(CurrencySymbolData(LottoCodeEnum.Lotto.codeId, "", if (currencySymbolMap[LottoCodeEnum.Lotto.codeId] != null) BooleanEnum.True else BooleanEnum.False, 10))

        // Each registry currency becomes a row ordered by its id, checked when its code is already
        // in the map.
        for (currency in CurrencyRegistry.currencyList) {
            items.add(CurrencySymbolData(
                currency.currencyCode,
                currency.symbol,
                if (currencySymbolMap[currency.currencyCode] != null) BooleanEnum.True else BooleanEnum.False,
                currency.id
            ))
        }
    }

    override fun onDestroyView() {
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        disposables.clear()

        NativeAdCache.preloadNativeAd(AdPlacement.XCashExchangeListSub)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        // Bind data
        disposables.clear()

        // Load ads
        adHandle?.destroy()
        // The cached ad is shown first, and a fresh load is then started for the same placement.
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.XCashExchangeListSub)
        adHandle?.show()
        NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.XCashExchangeListSub)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        hostActivity.refreshActionBar()
        setTitle(R.string.xcash_currency_list)
        tvSelectAll.setOnClickListener(clickListener)

        currencyCheckAdapter = CurrencyCheckAdapter(hostActivity, itemClickListener)

        rvCurrencies.layoutManager = LinearLayoutManager(hostActivity)
        rvCurrencies.setHasFixedSize(true)
        rvCurrencies.adapter = currencyCheckAdapter
        // The rows built in onCreate are passed in here, so onCreate has to run before this.
        currencyCheckAdapter.setItems(items)
    }

    // The view that was clicked decides the action: tvSelectAll checks every row and adds it to
    // the map, any other view unchecks every row and removes it; the All row changes its check but
    // is never written to the map.
    private val clickListener = View.OnClickListener {
        for (item in currencyCheckAdapter.items) {
            if (it == tvSelectAll) {
                item.isCheck = BooleanEnum.True
                if (item.currencyCode != LottoCodeEnum.All.codeId) {
                    RedeemRateCache.currencySymbolMap!![item.currencyCode] = item
                }
            } else {
                item.isCheck = BooleanEnum.False
                if (item.currencyCode != LottoCodeEnum.All.codeId) {
                    RedeemRateCache.currencySymbolMap!!.remove(item.currencyCode)
                }
            }
        }
        // The rows are changed in place, so the whole list is redrawn to show the new check
        // states.
        currencyCheckAdapter.notifyDataSetChanged()
    }

    // Acts on the isCheck value already carried by the row in the view tag; this listener does not
    // toggle it, it only adds a checked code to the map or removes an unchecked one.
    private val itemClickListener = View.OnClickListener {
        val currency = it.tag as CurrencySymbolData
        if (currency.isCheck == BooleanEnum.True) {
            if (currency.currencyCode != LottoCodeEnum.All.codeId) {
                RedeemRateCache.currencySymbolMap!![currency.currencyCode] = currency
            }
        } else {
            if (currency.currencyCode != LottoCodeEnum.All.codeId) {
                RedeemRateCache.currencySymbolMap!!.remove(currency.currencyCode)
            }
        }
    }

    // Built in onCreate and appended to there, so each onCreate adds all rows again onto whatever
    // the list already holds.
    private val items = ArrayList<CurrencySymbolData>()
}
