package app.currency.ui

import ad.events.ViewStateListener
import ad.house.NativeAdCache
import ad.source.AdEnum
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
import recycler.EndlessRecyclerOnScrollListener
import app.rx.RequestBinder
import single.ApiResult

/**
 * Lists exchange status entries page by page; each page is requested by the scroll listener and
 * answered by the success and error handlers.
 */
class XCashExchangeStatusFragment : BaseFragment() {
    private val layoutResId = R.layout.g3app_spv_xcash_exchange_status
    private lateinit var xCashToExchangeStatusUsersAdapter: XCashStatusUsersAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener

    companion object {
        val TAG: String = XCashExchangeStatusFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseActivity().isToolbarWhite.setValue(BooleanEnum.True)

        Logger2.log(TAG)

        // The loader is only set up when isReady(true) holds; otherwise loadingHelper stays unset
        // for this instance.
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

        // Each page load first removes every scroll listener from the list, so no further page is
        // triggered while a request is in flight.
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadPage(page: Int) {
                this@XCashExchangeStatusFragment.view?.findViewById<RecyclerView>(R.id.recyclerView)
                    ?.clearOnScrollListeners()

                // Page 1 means a fresh start, so the paging state is reset before asking for it
                // again.
                if (page == 1) {
                    endlessRecyclerOnScrollListener.resetState()
                }

                baseActivity().showLoading()

                RedeemRateCache.let {
                    disposables.add(
                        RequestBinder.bind(
                            ApiResult(ExchangeStatusRequest(page)),
                            ExchangeStatusSuccessHandler(this@XCashExchangeStatusFragment),
                            ExchangeStatusErrorHandler(this@XCashExchangeStatusFragment)
                        )
                    )
                }
            }
        }

        // Starts the first page as soon as the view exists, with no scroll needed.
        endlessRecyclerOnScrollListener.onLoadPage(1)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private val adInterstitialListener = object : ViewStateListener {
        override fun onClose(type: AdEnum) {
            Logger2.log("adInterstitialListener onClose [${type.name}]")
            setRefreshing(true)
            NativeAdCache.destroyInterstitial()
        }

        override fun onClick(type: AdEnum) {
            Logger2.log("adInterstitialListener onClick [${type.name}]")
        }

        override fun onShow(type: AdEnum) {
            Logger2.log("adInterstitialListener onShow [${type.name}]")
        }

        override fun onLoadFinish(type: AdEnum) {
            Logger2.log("adInterstitialListener onLoadFinish [${type.name}]")

            // The interstitial is shown at most once per fragment; content is refreshed on both
            // branches so the list updates whether or not an ad appears.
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
        if (NativeAdCache.hasInterstitial()) {
            NativeAdCache.showInterstitial(fragment.adInterstitialListener)
        } else {
            // With no interstitial cached, onClose is called directly so the refresh-and-cleanup
            // path still runs.
            fragment.adInterstitialListener.onClose(AdEnum.Dummy)
        }
    }
}
