/*
 * Shows one currency's wallet: its name and symbol, the held amount, redeem buttons, the wallet's
 * history as an endlessly scrolling list, and a native ad slot. onCreate reads the current code
 * from RedeemRateCache.currencySymbolSubject and looks up the currency, the wallet, and whether
 * the code is among SessionController.queuedItems. onViewCreated draws from those values and
 * requests the first history page. Each page comes back through WalletDetailSuccessHandler to
 * showHistoryPage, or through WalletDetailErrorHandler to showPageError. While the fragment is
 * resumed, accountState changes redraw the name and amount. The options menu's icon and confirm
 * dialog depend on selectedCurrencyCode, which onFavoriteChanged updates.
 */
package app.currency.ui

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.c_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import app.delegate.DelegatingConsumer
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.WalletDetailAdapter
import app.session.SessionController
import app.settings.AppPreferences
import app.ui.ads.ClickListener
import app.base.BaseActivity
import app.base.BaseFragment
import callback.CancelAction
import com.ixsalor.z7.App
import com.ixsalor.z7.R
import com.ixsalor.z7.business.menu.model.WalletDetailData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.ixsalor.z7.business.user.model.WalletData
import com.sv.framework.currency.model.CurrencyData
import com.sv.framework.multilingual.VibaTextView
import currency.registry.CurrencyRegistry
import dialog.ClearItemAction
import dialog.ResetItemAction
import formatting.NumberFormats
import geo.country.BooleanEnum
import logging.Logger2
import app.widget.EndlessRecyclerOnScrollListener
import app.rx.RequestBinder
import single.ApiResult
import app.network.HttpErrorMapper
import com.google.gson.JsonObject
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.state.DataChangeType
import app.util.StringUtils
import text.StringResolver
import text.TextStyler
import tracking.AnalyticsLogger
import java.util.ArrayList

class WalletDetailFragment : BaseFragment() {
    private val layoutResId = R.layout.g3app_spf_wallet_detail
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private lateinit var walletDetailAdapter: WalletDetailAdapter

    /**
     * Set once in onCreate. It is null when the registry has no entry for the current code, and
     * then the name text keeps its laid-out content in onViewCreated.
     */
    private var selectedCurrency: CurrencyData? = null
    /**
     * The balance for the current code, reread on each accountState change while resumed. A null
     * wallet is shown as a formatted 0.
     */
    @JvmField var wallet: WalletData? = null
    private var walletSubscription: AdLoadHandle? = null

    /**
     * Every history row loaded since the last page 1, in arrival order. After each page the
     * adapter receives a full copy of this list.
     */
    private val walletItems = ArrayList<WalletDetailData>()
    /**
     * Holds the current code when it appears among SessionController.queuedItems, and stays empty
     * otherwise. An empty value selects the reset icon and reset dialog; any code selects the
     * clear icon and clear dialog.
     */
    private var selectedCurrencyCode = ""

    companion object {
        @JvmField
        val TAG: String = WalletDetailFragment::class.java.simpleName
    }

    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity

    override val layoutId: Int
        get() = layoutResId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseActivity().showBackground.setValue(BooleanEnum.False)

        Logger2.log(TAG)

        SessionController.startSession()

        selectedCurrency =
            CurrencyRegistry.currencyByCode.get(RedeemRateCache.currencySymbolSubject.value.currencyCode)

        wallet = SessionController.pendingLookup.get(RedeemRateCache.currencySymbolSubject.value.currencyCode)

        // Only an item whose code equals the current code sets selectedCurrencyCode. When no item
        // matches, the value stays empty; each item's code is logged either way.
        for (item in SessionController.queuedItems) {
            Logger2.log("item [${item.currencyCode}]")
            if (item.currencyCode == RedeemRateCache.currencySymbolSubject.value.currencyCode){
                selectedCurrencyCode = item.currencyCode
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent(
            App.instance.applicationContext,
            AnalyticsEvent(GlobalAosEvent.v24_global_aos_xcash_currency_detail)
        )

        // Same ad-area rule as the other pages: the shimmer goes only into an empty area, for a
        // non-Dummy placement whose shimmer is not the generic native layout.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_wallet_detail_ll_ad_area).childCount == 0) {
            val adLayout =
                NativeAdCache.getAdPlacement(AdPlacement.WalletDetail)
            if (adLayout != AdLayout.Dummy) {
                if (adLayout.layoutIdShimmer != R.layout.g3app_view_ad_native) {
                    requireView().findViewById<LinearLayoutCompat>(R.id.fragment_wallet_detail_ll_ad_area).let { adContainer ->
                        adContainer.visibility = View.VISIBLE
                        showAdShimmer(
                            adContainer,
                            adLayout.layoutIdShimmer
                        )
                    }
                }
            }
        }

        // The redeem-fee row is shown only when the preference flag is on. GONE also takes the row
        // out of the layout.
        requireView().findViewById<ConstraintLayout>(R.id.containerRedeemFee).visibility =
            if (AppPreferences.INSTANCE.isOpenRedeemFeeBtn) View.VISIBLE else View.GONE

        // Fills the two placeholders of the localised template, _value1_ with the currency code
        // and _value2_ with its symbol. For example, code USD and symbol $ fill those two slots.
        selectedCurrency?.let {
            TextStyler.setStyledText(
                requireView().findViewById<VibaTextView>(R.id.currencyNameText),
                StringUtils.replace(
                    StringUtils.replace(
                        StringResolver.resolve(
                            baseActivity(),
                            R.string.SPLZ_AP_00326,
                            getString(R.string.SPLZ_AP_00326)
                        ),
                        "_value1_", it.currencyCode
                    ), "_value2_", it.symbol
                )
            )
        }

        // Shows the amount in the shared number format. With no wallet, 0 is formatted; with no
        // format set, the text is empty.
        requireView().findViewById<TextView>(R.id.possessionAmountText)
            ?.let { possessionAmountTextView ->
                possessionAmountTextView.text =
                    NumberFormats.numberFormat?.format(
                        wallet?.amount ?: 0.0
                    ) ?: ""
            }

        baseActivity().refreshActionBar()
        setTitle(R.string.g3res_spv_possession_amount)
        // Required so that onCreateOptionsMenu and onPrepareOptionsMenu are called for this
        // fragment.
        setHasOptionsMenu(true)

        // All four views share the single ClickListener built from this fragment.
        requireView().findViewById<VibaTextView>(R.id.currencyNameText)
            .setOnClickListener(clickListener)

        requireView().findViewById<FrameLayout>(R.id.redeemApplyButton)
            .setOnClickListener(clickListener)

        requireView().findViewById<FrameLayout>(R.id.redeemButton)
            .setOnClickListener(clickListener)

        requireView().findViewById<ConstraintLayout>(R.id.containerRedeemFee)
            .setOnClickListener(clickListener)

        walletDetailAdapter = WalletDetailAdapter(baseActivity())

        requireView().findViewById<RecyclerView>(R.id.walletDetailRecyclerView).run {
            layoutManager = LinearLayoutManager(baseActivity())
            setHasFixedSize(true)
            adapter = walletDetailAdapter
        }

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            // Removes every scroll listener first, so scrolling cannot start a second request
            // while this one runs. showHistoryPage or showPageError attaches the listener again.
            override fun onLoadMore(page: Int) {
                this@WalletDetailFragment.view?.findViewById<RecyclerView>(R.id.walletDetailRecyclerView)
                    ?.clearOnScrollListeners()

                // Page 1 starts the history over by dropping the rows gathered so far and
                // resetting the listener's own page count.
                if (page == 1) {
                    walletItems.clear()
                    endlessRecyclerOnScrollListener.reset()
                }

                // Without a loaded item, paging starts from the highest history number
                val lastItem = walletDetailAdapter.getLatestItem()
                val userHistoryNo = lastItem?.userHistoryNo ?: "99999999999999999999"

                baseActivity().showLoading()

                RedeemRateCache.INSTANCE.let {
                    // The request is kept in disposables, not in the pauseDisposables that onPause
                    // clears, so pausing leaves it running. It carries the current code and the
                    // cursor computed above.
                    disposables.add(
                        RequestBinder.bind(
                            ApiResult(
                                com.applovin.exoplayer2.a.t_2(
                                    RedeemRateCache.currencySymbolSubject.value.currencyCode,
                                    userHistoryNo,
                                    7
                                )
                            )
                                .map(DelegatingConsumer(ApiResponseMapper, 8)),
                            WalletDetailErrorHandler(this@WalletDetailFragment),
                            WalletDetailSuccessHandler(this@WalletDetailFragment)
                        )
                    )
                }
            }
        }

        walletSubscription = null
        // Starts the history from page 1 each time a view is created, which also clears rows left
        // from an earlier view.
        endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater)
        menuInflater.inflate(R.menu.g3app_menu_global_error, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val itemClear = menu.findItem(R.id.menuClear)

        // Chooses the icon from selectedCurrencyCode. onFavoriteChanged invalidates the menu, so
        // this runs again with the new value.
        itemClear?.icon = ResourcesCompat.getDrawable(
            baseActivity().resources,
            if (selectedCurrencyCode == "") R.drawable.g3app_ic_menu_reset else R.drawable.g3app_ic_menu_clear,
            baseActivity().theme
        )

        super.onPrepareOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuClear -> {
                // An empty selectedCurrencyCode gives the reset dialog with ResetItemAction; any
                // code gives the clear dialog with ClearItemAction. The two dialogs share the
                // message and OK text and differ in title and actions.
                if (selectedCurrencyCode == "") {
                    baseActivity().showConfirmDialog(
                        title = StringResolver.resolve(
                            baseActivity(),
                            R.string.SPLZ_PR_00210,
                            getString(R.string.SPLZ_PR_00210)
                        ), message = StringResolver.resolve(
                            baseActivity(), R.string.SPLZ_AP_00167,
                            getString(R.string.SPLZ_AP_00167)
                        ),
                        okListener = ResetItemAction(this, item, 1),
                        okButtonText = StringResolver.resolve(
                            baseActivity(), R.string.SPLZ_AP_00165,
                            getString(R.string.SPLZ_AP_00165)
                        ),
                        cancelListener = CancelAction(this, 10)
                    )
                } else {
                    baseActivity().showConfirmDialog(
                        title = StringResolver.resolve(
                            baseActivity(),
                            R.string.SPLZ_PR_00211,
                            getString(R.string.SPLZ_PR_00211)
                        ), message = StringResolver.resolve(
                            baseActivity(), R.string.SPLZ_AP_00167,
                            getString(R.string.SPLZ_AP_00167)
                        ),
                        okListener = ClearItemAction(this, item, 1),
                        okButtonText = StringResolver.resolve(
                            baseActivity(), R.string.SPLZ_AP_00165,
                            getString(R.string.SPLZ_AP_00165)
                        ),
                        cancelListener = c_2(this, 10)
                    )
                }
            }
        }

        // The item is still passed to super, so the base class decides the returned result even
        // after a dialog is shown.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        // Starts the session before super.onResume, as onCreate does.
        SessionController.startSession()

        super.onResume()

        // Clears what the previous resume added, so the accountState observer below is never
        // attached twice.
        pauseDisposables().clear()

        pauseDisposables().add(
            SessionController.accountState.subject.hide().observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (it == DataChangeType.None) return@subscribe
                    // Redraws the name from currencySymbolSubject, not from selectedCurrency, so
                    // the text follows a currency that changed after onCreate.
                    TextStyler.setStyledText(
                        requireView().findViewById<VibaTextView>(R.id.currencyNameText),
                        StringUtils.replace(
                            StringUtils.replace(
                                StringResolver.resolve(
                                    baseActivity(),
                                    R.string.SPLZ_AP_00326,
                                    getString(R.string.SPLZ_AP_00326)
                                ),
                                "_value1_",
                                RedeemRateCache.currencySymbolSubject.value.currencyCode
                            ), "_value2_",
                            RedeemRateCache.currencySymbolSubject.value.currencySymbol
                        )
                    )

                    // The wallet is looked up again for the same code, and the amount below is
                    // redrawn from that result.
                    wallet =
                        SessionController.pendingLookup.get(
                            RedeemRateCache.currencySymbolSubject.value.currencyCode
                        )

                    view?.findViewById<TextView>(R.id.possessionAmountText)
                        ?.let { possessionAmountTextView ->
                            possessionAmountTextView.text =
                                NumberFormats.numberFormat?.format(wallet?.amount ?: 0.0) ?: ""
                        }

                    // Publishes None after handling, which itself reaches this observer once more
                    // and is passed over at the top.
                    SessionController.accountState.setValue(
                        DataChangeType.None
                    )
                }
        )

        // Destroys the handle kept from the last resume before asking NativeAdCache for this
        // placement again.
        walletSubscription?.destroy()

        run {
            val adSubscription =
                NativeAdCache.takeNativeAd(AdPlacement.WalletDetail)

            walletSubscription = adSubscription

            adSubscription?.destroy()

            NativeAdCache.loadNativeAd(
                PageAdCallback(this),
                AdPlacement.WalletDetail
            )

            // Unlike the currency list, this page preloads the next ad here in onResume rather
            // than in onPause.
            NativeAdCache.preloadNativeAd(
                AdPlacement.WalletDetail
            )
        }
    }

    override fun onPause() {
        // Ends the accountState observer, so changes are not handled while the page is paused.
        pauseDisposables().clear()

        super.onPause()
    }

    override fun onDestroyView() {
        walletSubscription = null

        super.onDestroyView()
    }

    private val clickListener = ClickListener(this, 10)

    /** Adds a page of the wallet's history (WalletDetailSuccessHandler). */
    fun showHistoryPage(reply: JsonObject) {
        // Each item must carry all seven keys. Gson's get returns null for a missing key, and the
        // conversion call after it then throws.
        baseActivity().hideProgress()
        for (element in reply.getAsJsonArray("items")) {
            val item = element.asJsonObject
            walletItems.add(WalletDetailData(item.get("user_history_no").asString, item.get("currency_code").asString,
                item.get("currency_symbol").asString, item.get("x_cash_amount").asLong, item.get("result_amount").asDouble,
                BooleanEnum.fromBoolean(item.get("is_plus").asBoolean), item.get("reg_dt").asLong, walletItems.size.toLong()))
        }
        // The adapter's list is replaced with a full copy of walletItems, so it never keeps rows
        // that page 1 dropped.
        walletDetailAdapter.items.clear()
        walletDetailAdapter.items.addAll(walletItems)
        walletDetailAdapter.notifyDataSetChanged()
        // The listener is attached again only while more pages exist. Once is_last is true,
        // scrolling can no longer start a request.
        if (!reply.get("is_last").asBoolean) {
            view?.findViewById<RecyclerView>(R.id.walletDetailRecyclerView)?.addOnScrollListener(endlessRecyclerOnScrollListener)
        }
    }

    /** A page could not be had (WalletDetailErrorHandler): the error is shown; scrolling asks again. */
    fun showPageError(e: Throwable) {
        baseActivity().hideProgress()
        HttpErrorMapper.handle(baseActivity(), e, true)
        // The listener is attached again even after a failure, so the next scroll retries from the
        // same last loaded row.
        view?.findViewById<RecyclerView>(R.id.walletDetailRecyclerView)?.addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    /** The wallet's currency has been added to (its code) or taken off ("") the favourites. */
    fun onFavoriteChanged(favoriteCode: String) {
        selectedCurrencyCode = favoriteCode
        // Invalidating the menu makes onPrepareOptionsMenu pick the icon for the new value.
        baseActivity().invalidateOptionsMenu()
    }

}
