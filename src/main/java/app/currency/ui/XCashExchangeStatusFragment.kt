/*
 * Shows the exchange status entries, paged by number as the user scrolls, and may show one
 * interstitial ad over them. onCreate asks SubPageInterstitial whether an interstitial is due and,
 * if so, starts loading one with adInterstitialListener. onViewCreated sets up the list and
 * requests page 1. Pages come back through ExchangeStatusSuccessHandler to showStatusPage, or
 * through ExchangeStatusErrorHandler to showPageError, and both attach the scroll listener again.
 * If the interstitial loads while the page is resumed, it is shown once, and dismissing it reloads
 * the list from page 1.
 */
package app.currency.ui

import ad.events.ViewStateListener
import ad.house.NativeAdCache
import ads.AdEnum
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network.callbacks.ExchangeStatusRequest
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.XCashStatusUsersAdapter
import app.base.BaseActivity
import app.base.BaseFragment
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.ui.MenuActivity
import geo.country.BooleanEnum
import logging.Logger2
import app.widget.EndlessRecyclerOnScrollListener
import app.rx.RequestBinder
import single.ApiResult
import app.network.HttpErrorMapper
import com.google.gson.JsonObject
import com.ixsalor.z7.business.menu.model.XCashToExchangeStatusUsersData
import h9.ProfileGradientType

class XCashExchangeStatusFragment : BaseFragment() {
    private val layoutResId = R.layout.g3app_spv_xcash_exchange_status
    private lateinit var xCashToExchangeStatusUsersAdapter: XCashStatusUsersAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    companion object {
        val TAG: String = XCashExchangeStatusFragment::class.java.simpleName
    }

    // The interstitial shown over the exchange status: asked for when the page opens and shown
    // once, after it has loaded, while the page is in front.
    private var loadingHelper: LoadingController? = null
    /**
     * Becomes true at the first show, so any later onAdLoaded for this fragment only refreshes the
     * list.
     */
    private var adShown = false
    /**
     * Checked when the interstitial finishes loading. A load that finishes while the fragment is
     * not resumed is not shown, and nothing here tries again.
     */
    private val canShowAd: Boolean get() = isResumed

    private fun isReady(force: Boolean) = SubPageInterstitial.isDue(force)

    private fun setUpLoader() {
        // Does nothing when no controller exists, which happens when no interstitial was due in
        // onCreate.
        loadingHelper?.load()
    }

    /** Shows the list again (after the interstitial has had its turn). */
    private fun refreshContent() {
        // The view check stops ad callbacks from touching the list when they arrive before
        // onViewCreated, while the lateinit adapter is still unset, or after the view is gone.
        if (view != null) xCashToExchangeStatusUsersAdapter.notifyDataSetChanged()
    }

    /** Asks for the list again from its first page. */
    private fun setRefreshing(refreshing: Boolean) {
        // Only true has an effect. Like refreshContent, it is skipped without a view, because the
        // listener is only set in onViewCreated.
        if (refreshing && view != null) endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    /** Loads the interstitial for this page. */
    class LoadingController(private val fragment: XCashExchangeStatusFragment) {
        /**
         * Passes the host activity together with the fragment's adInterstitialListener.
         */
        fun load() = NativeAdCache.instance.loadInterstitial(fragment.baseActivity(), fragment.adInterstitialListener)
    }

    /** Adds a page of the status list (ExchangeStatusSuccessHandler). */
    fun showStatusPage(reply: JsonObject) {
        baseActivity().hideProgress()
        for (element in reply.getAsJsonArray("items")) {
            val item = element.asJsonObject
            // Rows are appended straight to the adapter's list. A missing key throws, and
            // profile_gradient_type is turned into a ProfileGradientType by its code.
            xCashToExchangeStatusUsersAdapter.items.add(XCashToExchangeStatusUsersData(item.get("name").asString,
                item.get("user_profile_img").asString, ProfileGradientType.fromCodeId(item.get("profile_gradient_type").asString),
                item.get("reg_dt").asLong, item.get("currency_code").asString, item.get("value").asDouble, item.get("x_cash_amount").asLong))
        }
        xCashToExchangeStatusUsersAdapter.notifyDataSetChanged()
        // The listener is attached again only while more pages exist, so after is_last scrolling
        // asks for nothing more.
        if (!reply.get("is_last").asBoolean) {
            view?.findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(endlessRecyclerOnScrollListener)
        }
    }

    /** A page could not be had (ExchangeStatusErrorHandler): the error is shown; scrolling asks again. */
    fun showPageError(e: Throwable) {
        baseActivity().hideProgress()
        HttpErrorMapper.handle(baseActivity(), e, true)
        // The listener returns even on failure, so the next scroll asks again.
        view?.findViewById<RecyclerView>(R.id.recyclerView)?.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Unlike the currency list and wallet pages, this page turns the shared background on.
        baseActivity().showBackground.setValue(BooleanEnum.True)

        Logger2.log(TAG)

        // adInterstitialListener is declared further down but is set at construction, so it
        // already exists when the load starts here.
        if (isReady(true)) {
            loadingHelper = LoadingController(this)
            setUpLoader()
        }
    }

    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    override val layoutId: Int
        get() = layoutResId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        baseActivity().refreshActionBar()
        setTitle(R.string.g3res_spv_payment_status)

        xCashToExchangeStatusUsersAdapter = XCashStatusUsersAdapter(baseActivity())

        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            layoutManager = LinearLayoutManager(baseActivity())
            setHasFixedSize(true)
            adapter = xCashToExchangeStatusUsersAdapter
        }

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(page: Int) {
                // Removes the scroll listeners so that no second page request can start while this
                // one runs.
                this@XCashExchangeStatusFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
                    ?.clearOnScrollListeners()

                // Page 1 resets the listener's count and empties the list at once, before the
                // reply arrives.
                if (page == 1) {
                    endlessRecyclerOnScrollListener.reset()
                    xCashToExchangeStatusUsersAdapter.items.clear()
                    xCashToExchangeStatusUsersAdapter.notifyDataSetChanged()
                }

                baseActivity().showLoading()

                RedeemRateCache.INSTANCE.let {
                    disposables.add(
                        RequestBinder.bind(
                            ApiResult(ExchangeStatusRequest(page)),
                            ExchangeStatusErrorHandler(this@XCashExchangeStatusFragment),
                            ExchangeStatusSuccessHandler(this@XCashExchangeStatusFragment)
                        )
                    )
                }
            }
        }

        endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val adInterstitialListener = object : ViewStateListener {
        // Dismissal reloads the list from page 1 and releases the cached interstitial.
        override fun onAdDismissed(type: AdEnum) {
            Logger2.log("adInterstitialListener onClose [${type.name}]")
            setRefreshing(true)
            NativeAdCache.destroyInterstitial()
        }

        override fun onAdClicked(type: AdEnum) {
            Logger2.log("adInterstitialListener onClick [${type.name}]")
        }

        override fun onAdShown(type: AdEnum) {
            Logger2.log("adInterstitialListener onShow [${type.name}]")
        }

        override fun onAdLoaded(type: AdEnum) {
            Logger2.log("adInterstitialListener onLoadFinish [${type.name}]")

            // The ad is shown only the first time, only while the fragment is resumed, and only if
            // the cache still holds an ad. Every other case just redraws the list.
            if (!adShown && canShowAd && NativeAdCache.hasInterstitial()) {
                adShown = true
                refreshContent()
                showInterstitialAd(this@XCashExchangeStatusFragment)
            } else {
                refreshContent()
            }
        }
    }

    private fun showInterstitialAd(fragment: XCashExchangeStatusFragment) {
        // If the cache has no ad by now, the dismissal path runs directly with Dummy, so the list
        // still reloads from page 1.
        if (NativeAdCache.hasInterstitial()) {
            NativeAdCache.showInterstitial(fragment.adInterstitialListener)
        } else {
            fragment.adInterstitialListener.onAdDismissed(AdEnum.Dummy)
        }
    }
}
