/*
 * Shows the cached currency symbols as a checkable list, with a localized count of them and a
 * delete control that appears only when at least one row is checked, plus a native ad slot for the
 * XCashHomeSub placement. onViewCreated builds the adapter and connects the add and delete views
 * to one click handler. onResume, which the lifecycle runs afterwards, fills the adapter from
 * RedeemRateCache.currencySymbolList and swaps in a cached ad. Each pause asks for the next ad to
 * be preloaded, and destroying the view releases the current one. The menu's add item passes
 * navigation to the host activity through its page values.
 */
package app.currency.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.redeem.adapters.CurrencyCheckAdapter
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import app.base.BaseActivity
import app.base.BaseFragment
import click.ClickHandler
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import formatting.NumberFormats
import logging.Logger2
import app.network.callbacks.RedeemRateCache
import text.StringResolver
import text.TextStyler

class CurrencyCheckFragment : BaseFragment() {
    companion object {
        val TAG = CurrencyCheckFragment::class.java.simpleName
    }

    override val layoutId = R.layout.fragment_my_favorite_currency_delete
    /**
     * Holds the ad shown on this page: onResume replaces it, and onDestroyView destroys it and
     * sets it to null, so every handle taken from the cache is destroyed once it is replaced or
     * the view goes away.
     */
    var adHandle: AdLoadHandle? = null
    /**
     * Assigned in onViewCreated and read in onResume, which works only because the lifecycle
     * always calls onViewCreated first.
     */
    lateinit var currencyCheckAdapter: CurrencyCheckAdapter

    val clickListener = ClickHandler(this, 10)
    val itemListener = CurrencyCheckItemListener(this, 0)

    override val hostActivity: BaseActivity get() {
        // This is an unchecked cast, so reading the property while the page sits in any other
        // activity type throws ClassCastException.
        return baseActivity as MenuActivity
    }

    // ----------------------------------------------------------------------
    // ----------------------------------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) { // CurrencyCheckFragment
        super.onCreate(savedInstanceState)

        // Marks the host activity as not top level each time a new instance of this page is
        // created.
        baseActivity.isTopLevel.value = BooleanEnum.False
        Logger2.log(TAG)
    }

    override fun onCreateOptionsMenu(menu: Menu,
                                     inflater: MenuInflater) {

        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.wallet_detail_menu, menu)
    }

    override fun onDestroyView() {
        // The handle is released while its view still exists, then cleared, so the destroy call in
        // onResume finds nothing stale after the view is rebuilt.
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.wallet_add -> {
                // Setting the return and current page together asks the host activity to move
                // from this page to the favourites page, whose currencies added come back here.
                baseActivity.returnPage.value = R.layout.fragment_my_favorite_currency_delete
                baseActivity.currentPage.value = R.layout.fragment_my_favorite_currency
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Asks the cache for an ad for this placement while the page is hidden, so that the next
        // onResume has one to take.
        NativeAdCache.preloadNativeAd(AdPlacement.XCashHomeSub)
        super.onPause()
    }

    override fun onResume() { // CurrencyCheckFragment
        super.onResume()

        // The resolved string has its "_value_" placeholder replaced by the formatted size of the
        // cached list, so three currencies put the formatted 3 there; if no number format is set,
        // the placeholder becomes an empty string.
        TextStyler.setStyledText(
            requireView().findViewById<VibaTextView>(R.id.fragment_my_favorite_currency_delete_tv_total),
            StringResolver.resolve(
                baseActivity, R.string.SPLZ_PR_00180,
                baseActivity.getString(R.string.SPLZ_PR_00180)
            ).replace(
                "_value_",
                NumberFormats.numberFormat?.format(RedeemRateCache.currencySymbolList.size.toLong()) ?: ""
            )
        )
        currencyCheckAdapter.setItems(RedeemRateCache.currencySymbolList)
        // The delete view is hidden again on every resume, and the loop below shows it as soon as
        // it reaches the first checked currency and then stops; with an empty list or nothing
        // checked, it stays invisible.
        requireView().findViewById<VibaTextView>(R.id.fragment_my_favorite_currency_delete_tv_delete)
            .visibility = View.INVISIBLE
        for (currencySymbolData: CurrencySymbolData in RedeemRateCache.currencySymbolList) {
            if (currencySymbolData.isCheck === BooleanEnum.True) {
                requireView().findViewById<VibaTextView>(R.id.fragment_my_favorite_currency_delete_tv_delete)
                    .visibility = View.VISIBLE
                break
            }
        }

        // Refresh native ad
        adHandle?.destroy()
        // Takes a ready ad from the cache and shows it if there is one, then starts loading
        // another for a later visit, with PageAdCallback receiving the result.
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.XCashHomeSub)
        adHandle?.show()
        NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.XCashHomeSub)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) { // CurrencyCheckFragment
        super.onViewCreated(view, savedInstanceState)

        // Set AdContainer
        val fadContainer = requireView().findViewById<LinearLayoutCompat>(
            R.id.fragment_my_favorite_currency_delete_ll_ad_area
        )
        // Shimmer goes only into an empty container, so a kept view does not get a second
        // placeholder; it is skipped for the Dummy layout and for the redeem shimmer layout.
        if (fadContainer.childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(AdPlacement.XCashHomeSub)
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != R.layout.layout_ad_shimmer_redeem) {
                requireView().findViewById<LinearLayoutCompat>(
                    R.id.fragment_my_favorite_currency_delete_ll_ad_area
                ).visibility = View.VISIBLE
                showAdShimmer(
                    requireView().findViewById<LinearLayoutCompat>(
                        R.id.fragment_my_favorite_currency_delete_ll_ad_area
                    ),
                    layout.layoutIdShimmer
                )
            }
        }
        // The handle is assigned again by onResume, which runs after this method.
        adHandle = null

        baseActivity.refreshActionBar()

        // Action Bar
        setTitle(R.string.AddFiatCurrency)

        // Enable the options menu of this page
        setHasOptionsMenu(true)

        // Adapter
        currencyCheckAdapter = CurrencyCheckAdapter(baseActivity, itemListener)
        // List View
        requireView().findViewById<RecyclerView>(R.id.fragment_my_favorite_currency_delete_rv_list).apply {
            // Layout
            layoutManager = LinearLayoutManager(baseActivity)
            setHasFixedSize(true)
            // Adapter
            adapter = currencyCheckAdapter
        }

        // The add and delete views share the same ClickHandler instance.
        requireView().findViewById<VibaTextView>(R.id.fragment_my_favorite_currency_delete_tv_add)
            .setOnClickListener(clickListener)
        requireView().findViewById<VibaTextView>(R.id.fragment_my_favorite_currency_delete_tv_delete)
            .setOnClickListener(clickListener)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }
}
