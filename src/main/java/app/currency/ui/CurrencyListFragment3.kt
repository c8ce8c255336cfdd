/*
 * Shows a checklist of currencies with an "All" row on top, plus a native ad slot under it.
 * onCreate builds the rows once for each fragment instance from RedeemRateCache.currencySymbolMap
 * and CurrencyRegistry. onViewCreated hands that same list to a new CurrencyCheckAdapter each time
 * the view is made. Taps on the check button go to ClickListener, and row checks go to
 * CurrencyCheckListener; ClickListener reads the rows through currencyList. onResume asks
 * NativeAdCache for the placement's ad, and onPause preloads the next one.
 */
package app.currency.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.CurrencyCheckAdapter
import app.ui.ads.ClickListener
import adunits.AdLoadHandle
import adunits.AdLayout
import adunits.AdPlacement
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import currency.registry.CurrencyRegistry
import app.base.BaseActivity
import app.base.BaseFragment
import ad.house.NativeAdCache
import logging.Logger2
import geo.country.BooleanEnum
import app.lotto.LottoCodeEnum
import java.util.ArrayList

class CurrencyListFragment3 : BaseFragment() {
    private val layoutResId = R.layout.g3app_spf_currency_list
    private lateinit var currencyCheckAdapter: CurrencyCheckAdapter

    private var redeemSubscription: AdLoadHandle? = null
    /**
     * Filled only in onCreate, so a view rebuilt from the back stack reuses these rows instead of
     * adding them a second time.
     */
    private val currencyItems = ArrayList<CurrencySymbolData>()
    /** The rows, as ClickListener reads them (the same list). */
    @JvmField
    val currencyList = currencyItems

    companion object {
        @JvmField
        val TAG: String = CurrencyListFragment3::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        Logger2.log(TAG)

        baseActivity().showBackground.setValue(BooleanEnum.False)

        RedeemRateCache.INSTANCE.let {
            val currencySymbolMap = RedeemRateCache.currencySymbolMap

            // The Lotto code is removed from the map before anything is counted, so it never
            // affects the All check or the per-currency checks below.
            currencySymbolMap.remove(LottoCodeEnum.Lotto.codeId)

            // The All row is checked only when no entry is left in the map. For example, a map
            // holding only the Lotto code is empty after the removal, so All is checked.
            val isAll = currencySymbolMap.size == 0

            currencyItems.add(
                CurrencySymbolData(
                    LottoCodeEnum.All.codeId,
                    "",
                    BooleanEnum.fromBoolean(isAll),
                    0L
                )
            )

            // Adds one row per registry currency, in registry order, checked when the map has an
            // entry for that currency's code. The All row always stays first.
            for (currency in CurrencyRegistry.currencyList) {
                currencyItems.add(
                    CurrencySymbolData(
                        currency.currencyCode, currency.symbol,
                        if (RedeemRateCache.currencySymbolMap[currency.currencyCode] != null) BooleanEnum.True else BooleanEnum.False,
                        currency.id
                    )
                )
            }
        }
    }

    /**
     * The cast throws ClassCastException if the fragment is hosted by any activity other than
     * MenuActivity.
     */
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    override val layoutId: Int
        get() = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity().refreshActionBar()
        setTitle(R.string.g3res_spv_xcash_select_my_list)

        // A shimmer is added only to an empty ad area, only when the placement's layout is not
        // Dummy, and only when its shimmer layout differs from the generic native ad layout.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_currency_list_redeem_history_ll_ad_area).childCount == 0) {
            val adLayout =
                NativeAdCache.getAdPlacement(AdPlacement.RedeemListSub)
            if (adLayout != AdLayout.Dummy) {
                if (adLayout.layoutIdShimmer != R.layout.g3app_view_ad_native) {
                    requireView().findViewById<LinearLayoutCompat>(R.id.fragment_currency_list_redeem_history_ll_ad_area).let { adContainer ->
                        adContainer.visibility = View.VISIBLE
                        showAdShimmer(
                            adContainer,
                            adLayout.layoutIdShimmer
                        )
                    }
                }
            }
        }

        redeemSubscription = null

        requireView().findViewById<VibaTextView>(R.id.checkButton)
            .setOnClickListener(clickListener)

        currencyCheckAdapter = CurrencyCheckAdapter(baseActivity(), checkListener)

        requireView().findViewById<RecyclerView>(R.id.currencyRecyclerView).run {
            layoutManager = LinearLayoutManager(baseActivity())

            setHasFixedSize(true)

            adapter = currencyCheckAdapter
        }

        currencyCheckAdapter.setItems(currencyItems)
    }

    /**
     * Property initialisers run at construction, so both listeners exist before onViewCreated uses
     * them, even though they are declared below it.
     */
    private val clickListener = ClickListener(this, 5)

    private val checkListener = CurrencyCheckListener(this)

    override fun onResume() {
        super.onResume()

        // Drops the subscriptions from the previous resume and destroys the ad handle kept from it
        // before asking NativeAdCache for this placement again.
        pauseDisposables().clear()

        redeemSubscription?.destroy()

        run {
            val adSubscription =
                NativeAdCache.takeNativeAd(AdPlacement.RedeemListSub)

            redeemSubscription = adSubscription

            adSubscription?.destroy()

            NativeAdCache.loadNativeAd(
                PageAdCallback(this),
                AdPlacement.RedeemListSub
            )
        }
    }

    override fun onPause() {
        pauseDisposables().clear()

        // Preloads the placement's next ad while the page is hidden, before super.onPause runs.
        NativeAdCache.preloadNativeAd(AdPlacement.RedeemListSub)

        super.onPause()
    }

    override fun onDestroyView() {
        redeemSubscription = null

        super.onDestroyView()
    }
}
