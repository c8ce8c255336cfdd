/*
 * Lists a Lotto row followed by every currency from CurrencyRegistry in a CurrencyFlagAdapter,
 * which is given an ActionCallbackP bound to this fragment, below a native ad area. onViewCreated
 * shows a shimmer in the empty ad area and fills the list. onResume loads the native ad through
 * BottomNativeAdListener, onPause preloads the next one, and onDestroyView destroys the held ad.
 */
package app.currency.ui

import com.ixsalor.z7.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ActionCallbackP
import app.lotto.LottoCodeEnum
import logging.Logger2
import currency.registry.CurrencyRegistry
import app.redeem.adapters.CurrencyFlagAdapter
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.currency.model.CurrencyData
import geo.country.BooleanEnum

class XCashCalcFragment : BaseFragment() {
    companion object {
        val TAG: String = XCashCalcFragment::class.java.simpleName
    }

    private lateinit var xCashToCurrencyCalcListAdapter: CurrencyFlagAdapter
    /**
     * Rebuilt on every onViewCreated and then copied into the adapter's own list.
     */
    private val items: ArrayList<CurrencyData> = ArrayList()
    /**
     * Replaced in onResume and destroyed and cleared in onDestroyView.
     */
    @JvmField var adHandle: AdLoadHandle? = null

    private val clickListener: ActionCallbackP = ActionCallbackP(this, 8)
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity
    override val layoutId: Int = R.layout.fragment_x_cash_to_currency_calc_list

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)
        Logger2.log(TAG)
    }

    override fun onDestroyView() {
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        pauseDisposables().clear()
        // The preload happens here, not in onResume, so an ad may be waiting in NativeAdCache when
        // the screen comes back.
        NativeAdCache.preloadNativeAd(AdPlacement.XCashExchangeCalcSub)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pauseDisposables().clear()
        // Any ad held from before and any one taken from NativeAdCache for this placement are
        // destroyed, then a fresh load is asked for.
        adHandle?.destroy()
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.XCashExchangeCalcSub)
        adHandle?.destroy()
        NativeAdCache.loadNativeAd(
            BottomNativeAdListener(this),
            AdPlacement.XCashExchangeCalcSub,
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.SPLZ_PR_00134)
        // The shimmer is shown only when the ad area is still empty and the placement has a real
        // layout, neither AdLayout.Dummy nor the dummy shimmer layout.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_to_currency_calc_list_ll_ad_area).childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(AdPlacement.XCashExchangeCalcSub)
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != R.layout.layout_native_ad_dummy_shimmer) {
                (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_to_currency_calc_list_ll_ad_area))?.visibility = View.VISIBLE
                showAdShimmer((requireView().findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_to_currency_calc_list_ll_ad_area)), layout.layoutIdShimmer)
            }
        }
        // Cleared here; onResume, which runs after this, sets it again.
        adHandle = null

        xCashToCurrencyCalcListAdapter = CurrencyFlagAdapter(baseActivity(), clickListener)
        requireView().findViewById<RecyclerView>(R.id.fragment_x_cash_to_currency_calc_list_rv_list).apply {
                    layoutManager = LinearLayoutManager(baseActivity())
                    setHasFixedSize(true)
                    adapter = xCashToCurrencyCalcListAdapter
                }
        items.clear()
        // The Lotto row always comes first, ahead of the registry currencies.
        items.add(CurrencyData(LottoCodeEnum.Lotto.codeId,
                    0.0,
                    0.0,
                    "",
                    1L))
        // items was emptied first; every onViewCreated on the same instance
        // appends the Lotto row and the registry list again.
        items.addAll(CurrencyRegistry.currencyList)
        // The adapter's list is emptied before the copy, so it ends up holding exactly the rows in
        // items.
        xCashToCurrencyCalcListAdapter?.items?.clear()
        xCashToCurrencyCalcListAdapter?.items?.addAll(items)
        xCashToCurrencyCalcListAdapter?.notifyDataSetChanged()
    }
}
