/*
 * Shows the user's redeem requests as a paged list grouped under day rows, filtered either to the
 * currencies in RedeemRateCache's symbol map or to all of them. onCreate turns that map into
 * isAll, selectedCurrencies and a comma-joined code list. onViewCreated titles the screen from
 * that choice, builds the adapter and asks for page 1 through an EndlessRecyclerOnScrollListener.
 * Replies reach showHistoryPage or showPageError through RedeemHistorySuccess and
 * RedeemHistoryFailure, and both can attach the scroll listener again so more pages load. A native
 * ad is reloaded on every onResume and delivered through TopNativeAdListener.
 */
package app.currency.ui

import com.ixsalor.z7.R
import android.graphics.Color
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
import app.click.ActionCallback
import formatting.NumberFormats
import logging.Logger2
import app.lotto.LottoCodeEnum
import single.ApiResult
import app.date.DateUtils
import app.network.HttpErrorMapper
import app.redeem.ExchangeStatus
import com.google.gson.JsonObject
import com.ixsalor.z7.business.menu.model.RedeemHistoryData
import app.network.callbacks.RedeemRateCache
import app.widget.EndlessRecyclerOnScrollListener
import app.redeem.adapters.RedeemHistoryAdapter
import app.rx.RequestBinder
import text.StringResolver
import text.TextStyler
import app.util.StringUtils
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum

class RedeemHistoryFragment : BaseFragment() {
    
    companion object {
        /**
         * Compared with the currency map's size: a map left empty after the Lotto code is removed
         * means all currencies.
         */
        const val DEFAULT_VALUE = 0
    }
    
    private lateinit var redeemHistoryAdapter: RedeemHistoryAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    @JvmField var adHandle: AdLoadHandle? = null
    /**
     * True when no currency is selected. It is sent with every page request along with
     * currencyCodeList.
     */
    private var isAll = true
    /**
     * Codes joined with commas, so keys K1 then K2 give "K1,K2". It stays empty when isAll is
     * true.
     */
    private var currencyCodeList = ""
    /**
     * Filled in the map's iteration order. When it holds exactly one entry, the title shows that
     * entry's code and symbol.
     */
    private val selectedCurrencies: ArrayList<CurrencySymbolData> = ArrayList()
    
    private val clickListener: ActionCallback = ActionCallback(this, 8)
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity
    override val layoutId: Int = R.layout.fragment_redeem_history

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)
        val map = RedeemRateCache.currencySymbolMap
        // The Lotto code is removed from the map obtained from RedeemRateCache before counting, so
        // it does not count as a selected currency.
        map.remove(LottoCodeEnum.Lotto.codeId)
        isAll = map.size == DEFAULT_VALUE
        if (!isAll) {
            for ((key, value) in map) {
                selectedCurrencies.add(value)
                // A comma goes before every key but the first.
                if (currencyCodeList != "")
                    currencyCodeList += ","
                currencyCodeList += key
            }
        }
    }

    override fun onDestroyView() {
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        pauseDisposables().clear()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pauseDisposables().clear()
        // Any ad held from before and any one taken from NativeAdCache for this placement are
        // destroyed, then a fresh load is asked for, followed by a preload for later.
        adHandle?.destroy()
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.RedeemList)
        adHandle?.destroy()
        NativeAdCache.loadNativeAd(
            TopNativeAdListener(this),
            AdPlacement.RedeemList,
        )
        NativeAdCache.preloadNativeAd(AdPlacement.RedeemList)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.SPLZ_PR_00100)
        // Three titles are possible: all currencies; a single currency, with its code and symbol
        // in _value1_ and _value2_; or a count of several in _value_, the last one in blue.
        if (isAll) {
            requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title).text =
                StringResolver.resolve(activity = baseActivity(),
                    stringResource = R.string.SPLZ_PR_00101,
                    getString(R.string.SPLZ_PR_00101))
            requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title).setTextColor(Color.parseColor("#ceffffff"))
        } else {
            if (selectedCurrencies.size == 1) {
                TextStyler.setStyledText(requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title),
                    StringUtils.replace(
                        StringUtils.replace(StringResolver.resolve(activity = baseActivity(),
                            stringResource = R.string.SPLZ_AP_00326,
                            getString(R.string.SPLZ_AP_00326)),
                            "_value1_",
                            selectedCurrencies[0].currencyCode),
                        "_value2_",
                        selectedCurrencies[0].currencySymbol))
                requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title).setTextColor(Color.parseColor("#ceffffff"))
            } else {
                // If NumberFormats.numberFormat is null, orEmpty leaves _value_ replaced by an
                // empty string.
                TextStyler.setStyledText(requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title),
                    StringUtils.replace(StringResolver.resolve(activity = baseActivity(),
                        stringResource = R.string.SPLZ_PR_00137,
                        getString(R.string.SPLZ_PR_00137)),
                        "_value_",
                        NumberFormats.numberFormat?.format(selectedCurrencies.size.toLong()).orEmpty()))
                requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title).setTextColor(Color.parseColor("#4286f5"))
            }
        }
        // The shimmer is shown only when the ad area is still empty and the placement has a real
        // layout, neither AdLayout.Dummy nor the dummy shimmer layout.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_redeem_history_ll_ad_area).childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(AdPlacement.RedeemList)
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != R.layout.layout_native_ad_dummy_shimmer) {
                requireView().findViewById<LinearLayoutCompat>(R.id.fragment_redeem_history_ll_ad_area).visibility = View.VISIBLE
                showAdShimmer(requireView().findViewById<LinearLayoutCompat>(R.id.fragment_redeem_history_ll_ad_area),
                    layout.layoutIdShimmer)
            }
        }
        requireView().findViewById<VibaTextView>(R.id.fragment_redeem_history_tv_title).setOnClickListener(clickListener)
        redeemHistoryAdapter = RedeemHistoryAdapter(baseActivity())
        requireView().findViewById<RecyclerView>(R.id.fragment_redeem_history_rv_list).apply {
            layoutManager = LinearLayoutManager(baseActivity())
            setHasFixedSize(true)
            adapter = redeemHistoryAdapter
        }
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(current_page: Int) {
                // Removing the listeners first keeps further scrolling from starting a second
                // request while this one runs.
                this@RedeemHistoryFragment.view?.findViewById<RecyclerView>(R.id.fragment_redeem_history_rv_list)?.clearOnScrollListeners()
                if (current_page == 1) {
                    // Page 1 resets paging and empties the adapter's rows, so a reload does not
                    // append to the old list and the grouping starts with a fresh day row.
                    endlessRecyclerOnScrollListener.reset()
                    redeemHistoryAdapter.items.clear()
                }
                baseActivity().showLoading()

                Logger2.log("isAll [${isAll}] currencyCodeList [${currencyCodeList}]")

                // The reply is mapped by RedeemHistoryMapper. The failure callback is given the
                // page number for its log line.
                disposables.add(RequestBinder.bind(ApiResult(com.applovin.exoplayer2.a.c0_2(current_page, isAll, currencyCodeList))
                .map(androidx.activity.result.b_2(RedeemHistoryMapper, 9)), RedeemHistoryFailure(this@RedeemHistoryFragment, current_page), RedeemHistorySuccess(this@RedeemHistoryFragment)))

            }
        }
        adHandle = null
        endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    /** Adds a page of the redeem history (RedeemHistorySuccess): the requests under a row per day. */
    fun showHistoryPage(reply: JsonObject) {
        baseActivity().hideProgress()
        // Rows are appended straight into the adapter's own list, and notifyDataSetChanged then
        // reports the change.
        val rows = redeemHistoryAdapter.items
        for (element in reply.getAsJsonArray("items")) {
            val item = element.asJsonObject
            val timestamp = item.get("reg_dt").asLong
            // reg_dt is in seconds, so it is multiplied by 1000: 1700000000 becomes 1700000000000
            // ms before formatting.
            val ymd = DateUtils.format(DateUtils.DatePattern.YMDE_6, timestamp * 1000)
            // A day row is added whenever the date differs from the last row's. Items on days A,
            // A, B give A-row, item, item, B-row, item; an item on the same day as the previous
            // page's last row gets no new day row.
            if (rows.lastOrNull()?.ymd != ymd) {
                // Each id is the list size before adding. Since page 1 cleared the list, the id
                // equals the row's position.
                rows.add(RedeemHistoryData(viewType = BooleanEnum.False, inputTimestamp = timestamp, ymd = ymd, id = rows.size.toLong()))
            }
            // An exchange_dt of 0 or less falls back to reg_dt for the row's time.
            val paidAt = item.get("exchange_dt").asLong
            rows.add(RedeemHistoryData(item.get("user_exchange_no").asString, BooleanEnum.True, timestamp, item.get("name").asString,
                ExchangeStatus.fromCodeId(item.get("exchange_status").asString), item.get("paypal").asString,
                item.get("amount").asDouble, item.get("currency_code").asString, item.get("amount_sub").asDouble,
                item.get("currency_code_sub").asString, if (paidAt > 0) paidAt else timestamp, ymd, rows.size.toLong()))
        }
        redeemHistoryAdapter.notifyDataSetChanged()
        // The listener is added back only when is_last is false; after the last page it stays off.
        if (!reply.get("is_last").asBoolean) {
            view?.findViewById<RecyclerView>(R.id.fragment_redeem_history_rv_list)?.addOnScrollListener(endlessRecyclerOnScrollListener)
        }
    }

    /** The page could not be had (RedeemHistoryFailure): the error is shown; scrolling asks for it again. */
    fun showPageError(e: Throwable, page: Int) {
        baseActivity().hideProgress()
        HttpErrorMapper.handle(baseActivity(), e, true)
        Logger2.log("redeem history page [$page] failed")
        // onLoadMore removed the scroll listener; adding it back lets a further scroll trigger
        // another onLoadMore.
        view?.findViewById<RecyclerView>(R.id.fragment_redeem_history_rv_list)?.addOnScrollListener(endlessRecyclerOnScrollListener)
    }
}
