/*
 * Lists the user's cash exchange history page by page, with a date row before each day's entries
 * and a native ad area above the list. onCreate turns the cached currency symbol map into the
 * title's currency list and a comma-separated filter. onViewCreated sets up the title, the adapter
 * and a scroll listener, then requests the first page. Each request removes the scroll listener.
 * showHistoryPage adds it back unless the reply is the last page, and showPageError adds it back
 * so that scrolling retries. historyItems collects every loaded page and is copied whole into the
 * adapter after each reply.
 */
package app.currency.ui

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
import api.XCashHistoryRequest
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.ExchangeHistoryAdapter
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.CurrencySymbolData
import com.ixsalor.z7.business.menu.model.XCashToExchangeHistoryData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import formatting.NumberFormats
import geo.country.BooleanEnum
import logging.Logger2
import app.widget.EndlessRecyclerOnScrollListener
import single.ApiResult
import app.lotto.LottoCodeEnum
import app.rx.RequestBinder
import text.StringResolver
import text.TextStyler
import app.date.DateUtils
import app.network.HttpErrorMapper
import com.google.gson.JsonObject

class XCashExchangeHistoryFragment : BaseFragment() {

    companion object {
        @JvmField
        val TAG: String = XCashExchangeHistoryFragment::class.java.simpleName
    }

    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    override val layoutId = R.layout.fragment_redeem_intro_cash_to_exchange_history
    /**
     * True when RedeemRateCache has no symbols. It is sent with each request and selects the fixed
     * title.
     */
    private var isEmptySymbolMap = true
    /**
     * Comma-joined currency codes in map iteration order, so keys "A" and "B" give "A,B". It stays
     * empty when the map is empty.
     */
    private var exchangeToList = ""

    /**
     * The whole history across all pages, date rows included. The adapter's list is replaced with
     * it after each page.
     */
    private val historyItems = ArrayList<XCashToExchangeHistoryData>()
    private lateinit var xCashToExchangeHistoryAdapter: ExchangeHistoryAdapter

    /**
     * Cleared in onDestroyView and before the first page. While it is null, adManager returns an
     * empty handle.
     */
    private var adLoader: AdLoadHandle? = null

    private val currencySymbols = ArrayList<CurrencySymbolData>()

    private val onClickListener = View.OnClickListener { view ->
        if (view.id == R.id.tvTitle) {
            (baseActivity() as MenuActivity).openFragment("RateExchangeList")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().menu.setValue(BooleanEnum.False)
        Logger2.log(TAG)

        // Read once per fragment creation, so later changes to the cache do not reach this screen.
        val symbolMap = RedeemRateCache.currencySymbolMap
        isEmptySymbolMap = symbolMap.size == 0

        if (isEmptySymbolMap) {
            // With no symbols, a single All entry is listed so that currencySymbols has one
            // element.
            currencySymbols.add(CurrencySymbolData(LottoCodeEnum.All.codeId, "", BooleanEnum.True, 0))
        } else {
            for (entry in symbolMap) {
                currencySymbols.add(entry.value)
                if (exchangeToList != "") {
                    exchangeToList += ","
                }
                exchangeToList += entry.key
            }
        }
    }

    override fun onDestroyView() {
        adLoader = null
        super.onDestroyView()
    }

    /**
     * The ad handle is shown before the superclass pause runs. If no ad has been taken, this acts
     * on an empty handle.
     */
    override fun onPause() {
        adManager().show()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adManager().show()

        adLoader?.destroy()
        adLoader = NativeAdCache.takeNativeAd(AdPlacement.XCashExchangeList)
        adLoader?.destroy()

        // A new ad for this placement is requested through PageAdCallback, and another is
        // preloaded.
        NativeAdCache.loadNativeAd(PageAdCallback(this), AdPlacement.XCashExchangeList)
        NativeAdCache.preloadNativeAd(AdPlacement.XCashExchangeList)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseActivity().refreshActionBar()
        setTitle(R.string.cash_history)

        // A shimmer goes into the ad area only while the area is empty, the placement is not Dummy
        // and the placement has its own shimmer layout. A view that already holds an ad keeps it.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_to_exchange_history_ll_ad_area).childCount == 0) {
            val adPlacement = NativeAdCache.getAdPlacement(AdPlacement.XCashExchangeList)
            if (adPlacement != AdLayout.Dummy && adPlacement.layoutIdShimmer != R.layout.adview_loading_shimmer) {
                requireView().findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_to_exchange_history_ll_ad_area).visibility = View.VISIBLE
                showAdShimmer(requireView().findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_to_exchange_history_ll_ad_area), adPlacement.layoutIdShimmer)
            }
        }

        // Three title forms: no symbols gives a fixed text, one currency gives the Lotto text or
        // its code and symbol, and several give a count in another colour. For example, 3
        // currencies put a formatted 3 in place of _value_.
        if (isEmptySymbolMap) {
            requireView().findViewById<VibaTextView>(R.id.tvTitle).text = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00101, getString(R.string.SPLZ_PR_00101))
            requireView().findViewById<VibaTextView>(R.id.tvTitle).setTextColor(Color.parseColor("#ceffffff"))
        } else if (currencySymbols.size == 1) {
            if (currencySymbols[0].currencyCode == LottoCodeEnum.Lotto.codeId) {
                requireView().findViewById<VibaTextView>(R.id.tvTitle).text = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00014, getString(R.string.SPLZ_PR_00014))
            } else {
                TextStyler.setStyledText(
                    requireView().findViewById<VibaTextView>(R.id.tvTitle),
                    StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00326, getString(R.string.SPLZ_AP_00326))
                        .replace("_value1_", currencySymbols[0].currencyCode).replace("_value2_", currencySymbols[0].currencySymbol)
                )
            }

            requireView().findViewById<VibaTextView>(R.id.tvTitle).setTextColor(Color.parseColor("#ceffffff"))
        } else {
            val title = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00137, getString(R.string.SPLZ_PR_00137))
            // Without a configured number format the count is left empty
            val numberFormat = NumberFormats.numberFormat
            val sizeText = if (numberFormat == null) "" else numberFormat.format(currencySymbols.size.toLong())
            TextStyler.setStyledText(requireView().findViewById<VibaTextView>(R.id.tvTitle), title.replace("_value_", sizeText))
            requireView().findViewById<VibaTextView>(R.id.tvTitle).setTextColor(Color.parseColor("#4286f5"))
        }

        // Clicking the title opens "RateExchangeList" in the host menu activity.
        requireView().findViewById<VibaTextView>(R.id.tvTitle).setOnClickListener(onClickListener)

        xCashToExchangeHistoryAdapter = ExchangeHistoryAdapter(baseActivity())

        val rvXCashExchangeHistory = requireView().findViewById<RecyclerView>(R.id.rvXCashExchangeHistory)
        rvXCashExchangeHistory.layoutManager = LinearLayoutManager(baseActivity())
        rvXCashExchangeHistory.setHasFixedSize(true)
        rvXCashExchangeHistory.adapter = xCashToExchangeHistoryAdapter

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(pageNum: Int) {
                // Every scroll listener is removed first, so further scrolling cannot start a
                // second request while this one is open. showHistoryPage or showPageError adds the
                // listener back.
                this@XCashExchangeHistoryFragment.view?.findViewById<RecyclerView>(R.id.rvXCashExchangeHistory)?.run {
                    clearOnScrollListeners()
                }

                // Page 1 empties the collected history and resets the listener's page count.
                if (pageNum == 1) {
                    historyItems.clear()
                    endlessRecyclerOnScrollListener.reset()
                }

                // Paging continues after the last loaded entry; the first page starts from the highest number
                val lastItem = xCashToExchangeHistoryAdapter.getLastItem()
                val userHistoryNo = lastItem?.userHistoryNo ?: "99999999999999999999"

                baseActivity().showLoading()

                // The request carries the cursor, the empty-map flag and the comma-joined codes.
                // XCashHistoryResponseMapper maps the result, which goes to the success or the
                // error consumer, and the subscription is held in disposables.
                val request = ApiResult(XCashHistoryRequest(userHistoryNo, isEmptySymbolMap, exchangeToList))
                disposables.add(
                    RequestBinder.bind(
                        request.map(XCashHistoryResponseMapper),
                        XCashHistoryErrorConsumer(this@XCashExchangeHistoryFragment),
                        XCashHistorySuccessConsumer(this@XCashExchangeHistoryFragment)
                    )
                )
            }
        }

        adLoader = null
        // The adapter was just created, so the first page sees no last item and uses the fallback
        // number.
        endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    /** Adds a page of the history (XCashHistorySuccessConsumer): the exchanges under a row per day. */
    fun showHistoryPage(reply: JsonObject) {
        baseActivity().hideProgress()
        // A date row is added whenever an entry's formatted day differs from the last stored row's
        // day. The check spans pages, so a page that starts on the same day gets no second date
        // row. Each row's id is the list size before it was added, so a day with two entries on an
        // empty list yields ids 0, 1 and 2.
        for (element in reply.getAsJsonArray("items")) {
            val item = element.asJsonObject
            // reg_dt is multiplied by 1000 before formatting, the same way as the dates on the
            // result page.
            val timestamp = item.get("reg_dt").asLong
            val ymd = DateUtils.format(DateUtils.DatePattern.YMDE_6, timestamp * 1000)
            if (historyItems.lastOrNull()?.ymd != ymd) {
                historyItems.add(XCashToExchangeHistoryData(viewType = BooleanEnum.False, timestamp = timestamp, ymd = ymd, id = historyItems.size.toLong()))
            }
            historyItems.add(XCashToExchangeHistoryData(item.get("user_history_no").asString, item.get("currency_code").asString,
                item.get("x_cash_amount").asLong, item.get("result_amount").asDouble, BooleanEnum.True,
                BooleanEnum.fromBoolean(item.get("is_plus").asBoolean), timestamp, ymd, historyItems.size.toLong()))
        }
        // The adapter's list is replaced by the full history rather than only the new page, and
        // then redrawn as a whole.
        xCashToExchangeHistoryAdapter.items.clear()
        xCashToExchangeHistoryAdapter.items.addAll(historyItems)
        xCashToExchangeHistoryAdapter.notifyDataSetChanged()
        // The listener comes back only while more pages remain. After the last page, scrolling
        // requests nothing.
        if (!reply.get("is_last").asBoolean) {
            view?.findViewById<RecyclerView>(R.id.rvXCashExchangeHistory)?.addOnScrollListener(endlessRecyclerOnScrollListener)
        }
    }

    /** A page could not be had (XCashHistoryErrorConsumer): the error is shown; scrolling asks again. */
    fun showPageError(e: Throwable) {
        baseActivity().hideProgress()
        HttpErrorMapper.handle(baseActivity(), e, true)
        view?.findViewById<RecyclerView>(R.id.rvXCashExchangeHistory)?.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    /** The page's native ad (a handle without an ad until one is taken). */
    private fun adManager(): AdLoadHandle = adLoader ?: AdLoadHandle()
}
