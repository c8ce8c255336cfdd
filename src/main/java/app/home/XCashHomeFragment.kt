/*
 * Shows an exchange-rate carousel, two wallet-rate lists and a looping list of ending notices, and
 * keeps them current while the screen is in front. onViewCreated creates the adapters, so it must
 * run before onResume, loadWalletRates or the toggle methods use them; one shared click callback
 * serves every button, title and adapter. onResume fills the name and point texts, starts a
 * one-second ticker that copies rates from RedeemRateCache, and subscribes to three session state
 * subjects. It also rebuilds the wallet lists and requests a native ad. Every subscription goes
 * into pauseDisposables(), which onPause clears. loadWalletRates turns the favourite codes stored
 * in preferences, and the full currency registry, into balance and share rows; two toggle methods
 * then show or hide each list based on its title view's tag.
 */
package app.home

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import ad.house.NativeAdCache
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ActionCallbackK
import app.home2.HomeCache
import app.network.callbacks.RedeemRateCache
import app.session.SessionController
import app.settings.AppPreferences
import app.state.DataChangeType
import app.ui.adapter.CurrencyRateAdapter
import app.notice.EndingNoticeAdapter
import app.ui.adapter.WalletRateAdapter
import app.ui.adapter.WalletRateAllAdapter
import com.ixsalor.z7.business.main.model.WalletRateData
import com.ixsalor.z7.business.main.ui.MainActivity
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.currency.model.CurrencyData
import com.sv.framework.multilingual.VibaTextView
import com.teseo.studios.autoscrollcontent.AutoScrollContent
import currency.registry.CurrencyRegistry
import geo.country.BooleanEnum
import geo.country.Country
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import java.util.concurrent.TimeUnit
import logging.Logger2
import text.StringResolver
import wallet.WalletRateViewTypeEnum
import app.notice.NoticeType
import com.ixsalor.z7.R
import com.ixsalor.z7.business.main.model.CurrencyToXCashRateData
import app.model.NoticeData
import formatting.NumberFormats

/**
 * X-CASH home: exchange rate carousel, wallet rate lists and ending notices.
 */
class XCashHomeFragment : BaseFragment() {
    companion object {
        @JvmField
        val TAG: String = XCashHomeFragment::class.java.simpleName
    }

    /**
     * Starts empty and is filled only by the ticker in onResume, so the carousel stays blank until
     * the first tick after rate slots exist.
     */
    private lateinit var exchangeRateAdapter: CurrencyRateAdapter
    /**
     * Holds the favourites rows built in loadWalletRates, or a single default row when no
     * favourite is stored.
     */
    private lateinit var walletRateAdapter: WalletRateAdapter
    /**
     * Holds one row for every currency in CurrencyRegistry.currencyList, rebuilt on each
     * loadWalletRates call.
     */
    private lateinit var walletRateAllAdapter: WalletRateAllAdapter
    /**
     * Rebuilt from scratch on each loadWalletRates call and then copied into walletRateAllAdapter,
     * so the two hold the same rows after each call.
     */
    private val walletRates = mutableListOf<WalletRateData>()
    private lateinit var endingNoticeAdapter: EndingNoticeAdapter

    /**
     * Replaced from HomeCache.items only when HomeCache.updateFlag is True; otherwise it keeps the
     * list from an earlier resume.
     */
    private val endingNotices = mutableListOf<NoticeData>()
    /**
     * Holds the native ad loader that is currently shown. It is set only by the loadNativeAd
     * callback and released both before a new request in onResume and in onDestroyView.
     */
    @JvmField
    var adLoader: AdLoadHandle? = null

    override val layoutId = R.layout.fragment_x_cash_home
    /**
     * Only read, as the first argument to replaceActivity in openTarget.
     */
    private var shimmerLayoutId = R.layout.ads_template_xcash_home
    private var targetActivity: Class<*> = MenuActivity::class.java

    /**
     * One callback instance serves every button, title and adapter. The lambda returns data only
     * when it is a View, and null otherwise.
     */
    private val clickListener = ActionCallbackK.build2(this) { data as? View }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onResume sets the same value again, so the white-toolbar flag is False each time the
        // fragment comes back to the front.
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)
        Logger2.log(TAG)
    }

    override fun onDestroyView() {
        // The loader is released and dropped together with the view, so no ad keeps the old view
        // alive.
        adLoader?.destroy()
        adLoader = null
        // The loader is cleaned up before super, while the fragment still holds its view.
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts with no loader; any earlier one was destroyed in onDestroyView.
        adLoader = null

        // 광고 영역이 비어 있을 때만 shimmer 레이아웃을 추가한다
        val m_view = view.findViewById<LinearLayoutCompat>(R.id.fragment_x_cash_ll_ad_area)
        if (m_view.childCount == 0) {
            val placement = NativeAdCache.getAdPlacement(AdPlacement.XCashHome)
            // The shimmer is added only when the cache reports a real placement, not Dummy, whose
            // shimmer layout differs from ads_template_xcash_home. In every other case the ad area
            // keeps the visibility set by its layout.
            if (placement != AdLayout.Dummy &&
                placement.layoutIdShimmer != R.layout.ads_template_xcash_home) {

                m_view.visibility = View.VISIBLE
                showAdShimmer(m_view, placement.layoutIdShimmer)
            }
        }

        exchangeRateAdapter = CurrencyRateAdapter(baseActivity())

        val recycler_rate = view.findViewById<AutoScrollContent>(R.id.rv_rate)
        // The rate carousel scrolls horizontally; both wallet lists use the default vertical
        // manager.
        recycler_rate.setLayoutManager(LinearLayoutManager(baseActivity(), LinearLayoutManager.HORIZONTAL, false))
        // The lists declare a fixed size, so item changes do not cause a re-measure of the
        // RecyclerView itself.
        recycler_rate.setHasFixedSize(true)
        recycler_rate.setAdapter(exchangeRateAdapter)

        walletRateAdapter = WalletRateAdapter(baseActivity(), clickListener)
        val recycler_wallet = view.findViewById<RecyclerView>(R.id.idExchangeRateListView)
        recycler_wallet.setLayoutManager(LinearLayoutManager(baseActivity()))
        recycler_wallet.setHasFixedSize(true)
        recycler_wallet.setAdapter(walletRateAdapter)

        walletRateAllAdapter = WalletRateAllAdapter(baseActivity(), clickListener)
        val recycler_wallet_all = view.findViewById<RecyclerView>(R.id.idExchangeRateListAllView)
        recycler_wallet_all.setLayoutManager(LinearLayoutManager(baseActivity()))
        recycler_wallet_all.setHasFixedSize(true)
        recycler_wallet_all.setAdapter(walletRateAllAdapter)

        // All clicks, including those raised by adapter rows, go to the one shared clickListener.
        view.findViewById<LinearLayoutCompat>(R.id.btnExchangeRate).setOnClickListener(clickListener)
        view.findViewById<LinearLayoutCompat>(R.id.btnExchangeRateAll).setOnClickListener(clickListener)
        val btnChart = view.findViewById<LinearLayoutCompat>(R.id.btnChart)
        btnChart.setOnClickListener(clickListener)

        val btnQuiz = view.findViewById<LinearLayoutCompat>(R.id.btnQuiz)
        btnQuiz.setOnClickListener(clickListener)

        view.findViewById<VibaTextView>(R.id.idtvExchangeRateTitle).setOnClickListener(clickListener)
        view.findViewById<VibaTextView>(R.id.idtvExchangeRateAllTitle).setOnClickListener(clickListener)
        view.findViewById<VibaTextView>(R.id.idtvEndEventTitle).setOnClickListener(clickListener)

        // Runs the shared click handler once for each list title at startup, before any wallet
        // data exists. refreshRateToggle and updateRateAllToggle later read the tag of these same
        // views to choose shown or hidden.
        view.findViewById<VibaTextView>(R.id.idtvExchangeRateTitle).callOnClick()
        view.findViewById<VibaTextView>(R.id.idtvExchangeRateAllTitle).callOnClick()

        val noticeType = NoticeType.XCashNoticeType
        endingNoticeAdapter = EndingNoticeAdapter(baseActivity(), clickListener, noticeType)

        val recycler_ending = view.findViewById<AutoScrollContent>(R.id.recyclerViewEventList)
        // The ending-notice list is wired only when the layout contains it; onResume and onPause
        // make the same null check before touching it.
        if (recycler_ending != null) {
            recycler_ending.setLayoutManager(LinearLayoutManager(baseActivity()))
            recycler_ending.setHasFixedSize(true)
            recycler_ending.setAdapter(endingNoticeAdapter)
            recycler_ending.setLoopEnabled(true)
        }
    }

    override fun onResume() {
        super.onResume()
        Logger2.log("onResume")
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)

        val idtvMoguName = view?.findViewById<VibaTextView>(R.id.idtvMoguName)
        // The resolved text falls back to the app's own string resource. Its "_value_" placeholder
        // is replaced by the session nickname; the point text below follows the same pattern.
        val moguname_from_res = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00176, getString(R.string.SPLZ_PR_00176))
        val processedMogu = moguname_from_res.replace("_value_", SessionController.userData.nickName)
        idtvMoguName?.style(processedMogu)

        val idtvMoguCost = view?.findViewById<VibaTextView>(R.id.idtvMoguCost)
        val moguTotal = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00195, getString(R.string.SPLZ_PR_00195))
        val moguFormatNumber = SessionController.pointData.remainPoint
        // If NumberFormats.numberFormat is null, the placeholder is replaced by an empty string.
        val format_number = NumberFormats.numberFormat?.format(moguFormatNumber) ?: ""
        val processedMoguCost = moguTotal.replace("_value_", format_number)
        idtvMoguCost?.style(processedMoguCost)

        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        pauseDisposables().clear()

        // This ticker runs once per second while the fragment is resumed. It is stored in
        // pauseDisposables() so that onPause cancels it.
        val timerDisposable = Observable.interval(1000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                try {
                    // The cache receives the current time in whole seconds since the epoch.
                    val time_now = System.currentTimeMillis() / 1000
                    RedeemRateCache.updateXcToCurrencyRates(time_now)

                    // While no rate slots exist, the tick only asks for fresh metadata and leaves
                    // the carousel items as they were.
                    if (RedeemRateCache.xcRateSlots.size == 0)
                    {
                        // 환전율 메타 데이터 갱신이 필요하다
                        RedeemRateCache.refreshCurrencyRateMeta()
                    } else {
                        val new_list: MutableList<CurrencyToXCashRateData> = mutableListOf()
                        new_list.clear()
                        // The cache list is copied into a new list, and the adapter is then
                        // refilled from that copy. Every tick replaces all carousel items and
                        // calls notifyDataSetChanged.
                        new_list.addAll(RedeemRateCache.currencyToXcRateList)

                        exchangeRateAdapter.items.clear()
                        exchangeRateAdapter.items.addAll(new_list)
                        exchangeRateAdapter.notifyDataSetChanged()

                        // The scroll settings are applied again on every tick that leaves items in
                        // the carousel.
                        if (exchangeRateAdapter.itemCount > 0) {
                            val rv_rate_ref = view?.findViewById<AutoScrollContent>(R.id.rv_rate)
                            if (rv_rate_ref != null) {
                                rv_rate_ref.setCanTouch(true)
                                rv_rate_ref.setLoopEnabled(true)
                                rv_rate_ref.b(15)
                                rv_rate_ref.d()
                            }
                        }
                    }
                } catch (e: Exception) {
                    // A throw inside the subscriber would end the interval subscription. Catching
                    // it here keeps the ticker running on the next second.
                    e.printStackTrace()
                }
            }

        // Stored so that onPause cancels the ticker.
        pauseDisposables().add(timerDisposable)

        // Rebuilds both wallet lists on every resume, not just when the account subject reports a
        // change.
        loadWalletRates()

        if (adLoader != null) {
            // Any loader kept from an earlier resume is released before a new one is requested.
            adLoader!!.destroy()
        }
        // A loader taken from the cache for this placement is destroyed here without being shown.
        // Only the loader delivered to the loadNativeAd callback is shown and kept.
        adLoader = NativeAdCache.takeNativeAd(AdPlacement.XCashHome)
        if (adLoader != null) {
            adLoader!!.destroy()
        }
        NativeAdCache.loadNativeAd({ loader, nativeAd ->
            loader.show()
            // Storing the loader lets onDestroyView and the next onResume release it.
            adLoader = loader
        }, AdPlacement.XCashHome)

        // The flag is read here but not reset.
        if (HomeCache.updateFlag == BooleanEnum.True) {
            endingNotices.clear()
            endingNotices.addAll(HomeCache.items)
            endingNoticeAdapter.setItems(endingNotices)
        }

        // The notice list is shown and configured for scrolling only when it has items, and hidden
        // otherwise.
        if (endingNoticeAdapter.itemCount > 0) {
            val rv_auto = view?.findViewById<AutoScrollContent>(R.id.recyclerViewEventList)
            if (rv_auto != null) {
                rv_auto.visibility = View.VISIBLE
                rv_auto.setCanTouch(true)
                rv_auto.setLoopEnabled(true)
                rv_auto.b(15)
                rv_auto.d()
            }
        } else {
            // hide rv
            view?.findViewById<AutoScrollContent>(R.id.recyclerViewEventList)?.visibility = View.GONE
        }

        // The interval's first tick comes one second after subscribing, so these settings apply
        // right away to carousel items kept from an earlier resume.
        if (exchangeRateAdapter.itemCount > 0) {
            val rv_rate_ref = view?.findViewById<AutoScrollContent>(R.id.rv_rate)
            if (rv_rate_ref != null) {
                rv_rate_ref.setCanTouch(true)
                rv_rate_ref.setLoopEnabled(true)
                rv_rate_ref.b(15)
                rv_rate_ref.d()
            }
        }

        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        val eventUserName = SessionController.userState.subject
        // hide() gives subscribers a plain Observable, so they cannot cast it back to the subject
        // and emit on it.
        val disposableUserName = eventUserName.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == DataChangeType.Changed) {
                    val name = view?.findViewById<VibaTextView>(R.id.idtvMoguName)
                    val str_resolve = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00176, getString(R.string.SPLZ_PR_00176))
                    val str_replace = str_resolve.replace("_value_", SessionController.userData.nickName)
                    name?.style(str_replace)

                    // Resetting to None marks the change as handled. Any None value that reaches
                    // this subscriber is ignored by the Changed check.
                    SessionController.userState.setValue(DataChangeType.None)
                }
            }
        pauseDisposables().add(disposableUserName)

        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        val eventUserLV = SessionController.pointState.subject
        // Same pattern as the name subscriber, but it redraws the point text from
        // pointData.remainPoint.
        val disposableUserLV = eventUserLV.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == DataChangeType.Changed) {
                    val lv = view?.findViewById<VibaTextView>(R.id.idtvMoguCost)
                    val mogucost_from_res = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00195, getString(R.string.SPLZ_PR_00195))
                    val xc_index01 = SessionController.pointData.remainPoint
                    val point_text = NumberFormats.numberFormat?.format(xc_index01) ?: ""
                    val str_replace = mogucost_from_res.replace("_value_", point_text)
                    lv?.style(str_replace)
                    SessionController.pointState.setValue(DataChangeType.None)
                }
            }
        pauseDisposables().add(disposableUserLV)

        //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        val walletEventChecker = SessionController.accountState.subject
        // An account change rebuilds both wallet lists, then marks the change handled by resetting
        // the subject to None.
        val walletDisposable = walletEventChecker.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { state ->
                if (state == DataChangeType.Changed) {
                    loadWalletRates()

                    SessionController.accountState.setValue(DataChangeType.None)
                }
            }

        pauseDisposables().add(walletDisposable)

    }

    /**
     * Reads the favourite currency codes stored as a JSON array in preferences; JSONArray throws
     * JSONException if that text is not a JSON array. It shows the favourite count in the title
     * and builds both row lists with balances and share percentages, then pushes them to the
     * adapters and reapplies the toggles.
     */
    fun loadWalletRates() {
        val jsonArray = JSONArray(AppPreferences.INSTANCE.favoriteMyWallet)

        view?.findViewById<VibaTextView>(R.id.idtvExchangeRateTitle)?.style(
            StringResolver.resolve(baseActivity(),
                R.string.SPLZ_PR_00180,
                getString(R.string.SPLZ_PR_00180)
            ).replace("_value_", NumberFormats.numberFormat?.format(jsonArray.length().toLong()) ?: "")
        )

        val toIndex = SessionController.pendingItems.size

        // This total is the denominator for every share. For example, pending items of 30 and 70
        // USD give a total of 100, so a currency holding 30 USD shows 30.0.
        var amount_xc_total = 0.0
        for (i in 0 until toIndex) {
            val item = (SessionController.pendingItems)[i]
            amount_xc_total += item.amountUSD // 잔고 합계
        }

        val walletRateForSeveral = mutableListOf<WalletRateData>()
        // With no favourites, queuedItems is emptied and the favourites list shows a single
        // default WalletRateData row.
        if (jsonArray.length() == 0) {
            SessionController.queuedItems.clear()

            val walletRate = WalletRateData()
            walletRateForSeveral.add(walletRate)
        } else {
            // 즐겨 찾는 지갑 목록이 있다
            SessionController.queuedItems.clear() // 처리용 인스턴스 (지갑 정보)

            for (i in 0 until jsonArray.length()) {
                val tmpCurrencyCode = jsonArray.optString(i)
                // A code missing from pendingLookup keeps balance 0.0 and share 0.0, and its
                // symbol comes from the fallbacks below.
                val item = SessionController.pendingLookup[tmpCurrencyCode]

                var rate_xc = 0.0 // 잔고
                var rate_xc_percentage = 0.0 // 백분율 (빈도율)

                var var_country_s = ""

                if (item != null) {
                    rate_xc = item.amount
                    val all_rate = item.amountUSD
                    // The zero check keeps the share at 0.0 when all balances are zero, instead of
                    // dividing by zero.
                    rate_xc_percentage = if (amount_xc_total == 0.0) 0.0 else (all_rate / amount_xc_total) * 100

                    var_country_s = item.currencySymbol
                }

                // The symbol comes from the wallet item first, then the registry symbol, then
                // Country.fromCode. An empty string at any stage moves on to the next source.
                if (var_country_s == "") {
                    val browsedCurrency = CurrencyRegistry.currencyByCode[tmpCurrencyCode]
                    if (browsedCurrency == null) {
                        // reference to country by id (currency code)
                        val cData = Country.fromCode(tmpCurrencyCode)
                        var_country_s = cData.currencySymbol
                    } else {
                        val tmp_country_s = browsedCurrency.symbol
                        if (tmp_country_s == null) {
                            val cData = Country.fromCode(tmpCurrencyCode)   // reference to country by id
                            var_country_s = cData.currencySymbol
                        } else {
                            var_country_s = tmp_country_s
                        }
                    }
                }

                val walletRate = WalletRateData(
                    tmpCurrencyCode,
                    rate_xc,
                    var_country_s,
                    rate_xc_percentage,
                    WalletRateViewTypeEnum.Wallet
                )

                // queuedItems receives the same instances that go to the favourites adapter.
                SessionController.queuedItems.add(walletRate) // 처리용 인스턴스 (지갑 정보) 갱신된다

                walletRateForSeveral.add(walletRate) // 이 메서드에서 관리하는 중에 사용되는 변수
            }
        }

        Logger2.log("favoriteWalletList [${SessionController.queuedItems.size}] [${SessionController.queuedItems}]")

        walletRates.clear()
        // 전체 통화에 대해서 수치를 계산한다
        val currencies: ArrayList<CurrencyData> = CurrencyRegistry.currencyList
        // Every registry currency gets a row, with zero balance and zero share when it is not in
        // the wallet. Its symbol is taken from the registry directly, with no Country fallback.
        currencies.forEach() {

            var rate_xc: Double  // 잔고
            var rate_xc_percentage: Double  // 백분율 (빈도율)

            val currencyData = SessionController.pendingLookup[it.currencyCode]
            if (currencyData != null) {
                rate_xc = currencyData.amount
                rate_xc_percentage = if (amount_xc_total == 0.0) 0.0 else (currencyData.amountUSD / amount_xc_total) * 100
            } else {
                // 지갑에는 없는 경우
                rate_xc = 0.0
                rate_xc_percentage = 0.0
            }

            val walletRate = WalletRateData(
                it.currencyCode,
                rate_xc,
                it.symbol,
                rate_xc_percentage,
                WalletRateViewTypeEnum.Wallet
            )

            walletRates.add(walletRate)
        }

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        walletRateAdapter.items.clear()
        // The favourites adapter gets only this call's rows; the toggle below then decides whether
        // its list is visible.
        walletRateAdapter.items.addAll(walletRateForSeveral)
        walletRateAdapter.notifyDataSetChanged()

        refreshRateToggle() // 즐겨찾기 보기
        ////////////////////////////////////////////////////////////////////////////////////////////////////

        ////////////////////////////////////////////////////////////////////////////////////////////////////
        walletRateAllAdapter.items.clear()
        // The all-currencies adapter is refilled from walletRates, which was rebuilt above.
        walletRateAllAdapter.items.addAll(walletRates)
        walletRateAllAdapter.notifyDataSetChanged()

        updateRateAllToggle() // 전체 보기
        ////////////////////////////////////////////////////////////////////////////////////////////////////

    }

    /**
     * Expands the all-currencies list only when the title's tag equals the Int 0. Any other tag,
     * including null or a missing view, collapses it. The collapse branch uses requireView, which
     * throws IllegalStateException when the fragment has no view.
     */
    fun updateRateAllToggle() {
        // UI 토글
        val toggleRef = view?.findViewById<VibaTextView>(R.id.idtvExchangeRateAllTitle)

        // tag 가 0 이면 목록을 펼친다
        if (toggleRef?.tag == 0) {
            view?.findViewById<RecyclerView>(R.id.idExchangeRateListAllView)?.visibility = View.VISIBLE

            val drawableStart = ResourcesCompat.getDrawable(
                baseActivity().resources, R.drawable.im_toggle_on, baseActivity().theme
            )

            val view_ref_toggle_on = requireView().findViewById<VibaTextView>(R.id.idtvExchangeRateAllTitle)
            // The on or off icon goes in the right-hand compound slot; the other slots are cleared
            // to null.
            view_ref_toggle_on.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawableStart,
                null
            )
        } else {
            // return to initial
            requireView().findViewById<RecyclerView>(R.id.idExchangeRateListAllView).visibility = View.GONE

            val drawableStart = ResourcesCompat.getDrawable(
                baseActivity().resources, R.drawable.im_toggle_off, baseActivity().theme
            )

            val view_ref_toggle_off = requireView().findViewById<VibaTextView>(R.id.idtvExchangeRateAllTitle)
            view_ref_toggle_off.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawableStart,
                null
            )
        }
    }

    /**
     * Mirrors updateRateAllToggle for the favourites title and list, with the same tag rule and
     * the same requireView behaviour on the collapse branch.
     */
    fun refreshRateToggle() {
        // The alias lets the drawable and view lookups below go through the same fragment
        // reference.
        val fview = this
        // UI 토글
        val view_ref0 = view?.findViewById<VibaTextView>(R.id.idtvExchangeRateTitle)

        // tag 가 0 이면 목록을 펼친다
        if (view_ref0?.tag == 0) {
            view?.findViewById<RecyclerView>(R.id.idExchangeRateListView)?.visibility = View.VISIBLE

            val drawableStart = ResourcesCompat.getDrawable(
                fview.baseActivity().resources, R.drawable.im_toggle_on, fview.baseActivity().theme
            )

            fview.requireView().findViewById<VibaTextView>(R.id.idtvExchangeRateTitle).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawableStart,
                null
            )

        } else {
            // return to initial
            requireView().findViewById<RecyclerView>(R.id.idExchangeRateListView).visibility = View.GONE

            val drawableStart = ResourcesCompat.getDrawable(
                fview.baseActivity().resources, R.drawable.im_toggle_off, fview.baseActivity().theme
            )

            fview.requireView().findViewById<VibaTextView>(R.id.idtvExchangeRateTitle).setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                drawableStart,
                null
            )
        }
    }

    override fun onPause() {
        Logger2.log("onPause")

        val rv_rate_ref = view?.findViewById<AutoScrollContent>(R.id.rv_rate)
        if (rv_rate_ref != null) {
            rv_rate_ref.n = true
        }

        val rv_auto = view?.findViewById<AutoScrollContent>(R.id.recyclerViewEventList)
        if (rv_auto != null) {
            rv_auto.n = true
        }

        // cancel queued timer
        pauseDisposables().clear()

        NativeAdCache.destroyInterstitial()

        // Cleanup runs before super.onPause, while the view is still attached.
        super.onPause()
    }

    /**
     * The as-cast throws ClassCastException if the host activity is not MainActivity.
     */
    override val hostActivity: BaseActivity get() {
        // The host is MainActivity, whose pager shows this fragment.
        return baseActivity() as MainActivity
    }

    fun openTarget() {
        // Passes the shimmer layout id and MenuActivity to the base activity's replaceActivity.
        baseActivity().replaceActivity(shimmerLayoutId, targetActivity)
    }

}
