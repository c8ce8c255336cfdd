/*
 * Shows one user's drawing results for a single lottery round, either the logged-in user's or
 * another user's passed in the arguments, with ads on the same screen. onViewCreated reads the
 * round and user, resets the header through bindHeaderViews, and creates a scroll listener whose
 * onLoadMore requests a page from RedeemRateCache. That page goes to HistoryResultCallback or, on
 * failure, to HistoryErrorHandler. showDraw, onHistoryError and updateProgress share
 * progressState, lottoTime and shownLottoTime, so only one request runs at a time and a failed
 * step returns to the round shown last. Separately, an interstitial is requested in onCreate when
 * online and shows at most once per fragment, while each resume swaps in a cached native ad.
 */
package app.currency.ui

import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.Glide
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.events.ViewStateListener
import ad.house.NativeAdCache
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import ads.AdEnum
import app.base.BaseActivity
import app.base.BaseFragment
import app.api.AdApi
import app.network.HttpErrorMapper
import ad.events.LifecycleListener
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.atomic.AtomicInteger
import app.click.ActionCallbackK
import app.currency.CurrencyConverters
import logging.Logger2
import app.lotto.model.ContentType
import app.lotto.model.BallKind
import app.lotto.model.LottoRankEnum
import viewtype.AdapterViewType
import app.network.callbacks.RedeemRateCache
import app.redeem.adapters.StatusDrawingAdapter
import app.session.SessionController
import app.settings2.AppSettings
import text.StringResolver
import text.TextStyler
import app.util.CountryNames
import app.date.DateUtils
import app.widget.EndlessRecyclerOnScrollListener
import com.ixsalor.z7.R
import com.google.gson.JsonObject
import com.ixsalor.z7.business.menu.model.MyStatusDrawingData
import com.ixsalor.z7.business.menu.model.UsersWinningStatusData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.ixsalor.z7.helper.model.CurrencyConverterData
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import java.text.SimpleDateFormat
import java.util.Calendar
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.kotlin.subscribeBy

class MyStatusDrawingHistoryFragment : BaseFragment() {
    /**
     * Created in onViewCreated; showDraw and onHistoryError call its onLoadMore(1), so they need
     * the view to exist first.
     */
    lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    override val layoutId = R.layout.my_status_drawing_history_fragment
    @JvmField
    var adHandle: AdLoadHandle? = null
    lateinit var myStatusDrawingAdapter: StatusDrawingAdapter
    @JvmField
    val historyItems = ArrayList<MyStatusDrawingData>()
    /**
     * The same object as lottoCalendar; bindHeaderViews formats its current time into the date
     * label.
     */
    private val calendar = Calendar.getInstance()
    @JvmField
    var lottoTime = 0
    /**
     * Copy of the round read from the arguments, used as the default once the argument key has
     * been removed; -1 until the first read.
     */
    private var savedLottoTime = -1

    // Defaults to the logged-in user until the arguments supply another one
    private var usersWinningStatusData: UsersWinningStatusData = SessionController.userData.let { userData ->
        UsersWinningStatusData(
            userData.nickName,
            0L,
            0.0,
            "0",
            AppSettings.instance.getCountryCode(),
            "N",
            userData.userCode,
            AdapterViewType.Contents,
            userData.profileImg,
            userData.profileGradientTypeEnum
        )
    }

    override val hostActivity: BaseActivity get() {
        return baseActivity() as MenuActivity
    }

    private val loadAction = ActionCallbackK(this, 11)

    /**
     * Observer of the page request in flight; each new onLoadMore disposes it before starting
     * another, so an older page stops being delivered once a newer one is asked for.
     */
    private var subscription: ConsumerSingleObserver<*>? = null

    /** The arrows' listener, as the result callback binds it. */
    @JvmField
    val onClickListener: View.OnClickListener = loadAction
    /** The drawn round's date, as the result callback sets it. */
    @JvmField
    val lottoCalendar: Calendar = calendar
    /** True while a page is asked for and has not arrived. */
    @JvmField
    var progressState = false
    // The round shown last, gone back to when another round cannot be had.
    private var shownLottoTime = 0
    /**
     * Created only when the device is online in onCreate.
     */
    private var screenCallback: HistoryScreenCallback? = null
    /**
     * Set when an interstitial is asked for and cleared when one closes; onAdLoaded shows an ad
     * only while it is set.
     */
    private var isInterstitialRequested = false
    /**
     * Never reset, so the interstitial shows at most once per fragment instance, whichever of
     * onAdLoaded or showInterstitialFromCallback gets there first.
     */
    private var isInterstitialShown = false

    /** True when the device is online; otherwise, when asked, the user is told so. */
    private fun canInitialize(showMessage: Boolean): Boolean {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the ?. chain yields null, and null == true is false, so the
        // device counts as offline.
        val online = manager.activeNetworkInfo?.isConnected == true
        if (!online && showMessage) {
            baseActivity().showToast(getString(R.string.my_status_drawing_offline))
        }
        return online
    }

    /** Asks for the interstitial shown when the history is ready. */
    fun initialize() {
        // Set before the load starts so onAdLoaded, which may fire as soon as loading finishes,
        // accepts the ad.
        isInterstitialRequested = true
        NativeAdCache.instance.loadInterstitial(baseActivity(), adInterstitialListener)
    }

    /** Drops the page request still in flight; a new one starts now. */
    private fun disposeSubscription(old: ConsumerSingleObserver<*>?) {
        dispose(old)
        // Marked busy at once so showDraw ignores steps until the page arrives or fails.
        progressState = true
    }

    /** A page arrived: it is no longer in flight. */
    fun updateProgress(inFlight: Boolean) {
        // Only a true argument clears the busy flag; either way the current round becomes the one
        // onHistoryError falls back to.
        if (inFlight) progressState = false
        shownLottoTime = lottoTime
    }

    private fun onInterstitialLoaded() {
        // The interstitial is about to show, so the loading indicator started by onLoadMore is
        // hidden.
        baseActivity().hideProgress()
    }

    private fun onInterstitialClosed(closed: Boolean) {
        // Only a true argument clears the request flag; the dismiss listener always passes true.
        if (closed) isInterstitialRequested = false
    }

    /** Shows the round [step] rounds after (or, negative, before) the one shown. */
    fun showDraw(step: Int) {
        val target = lottoTime + step
        // Example: lottoTime 3 and step -1 gives 2, which loads; lottoTime 1 and step -1 gives 0,
        // and nothing happens. Any step is dropped while progressState is true.
        if (target < 1 || progressState) return
        lottoTime = target
        // Header and list go back to the title row before the new round's first page is asked for.
        bindHeaderViews()
        myStatusDrawingAdapter.setItems(historyItems)
        // State 1 marks a first page, which also clears the drawn balls and resets the scroll
        // listener.
        endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    /** A page could not be had: the server's message shows, and the round shown before stays. */
    fun onHistoryError(error: Throwable) {
        // Cleared first so that showDraw and the fallback reload below can proceed.
        progressState = false
        baseActivity().hideProgress()
        HttpErrorMapper.handle(baseActivity(), error, true)
        // Falls back only if some round has been shown (0 means none yet) and the failed one
        // differs. Example: 7 is shown, a step to 8 fails, and 7 is reloaded. If that reload fails
        // too, lottoTime already equals shownLottoTime, so no further reload is tried.
        if (shownLottoTime != 0 && lottoTime != shownLottoTime) {
            lottoTime = shownLottoTime
            bindHeaderViews()
            myStatusDrawingAdapter.setItems(historyItems)
            endlessRecyclerOnScrollListener.onLoadMore(1)
        }
    }

    /** Shows the interstitial (its reward-ad callback asks). */
    fun showInterstitialFromCallback() {
        if (!isInterstitialShown) {
            isInterstitialShown = true
            showInterstitialAd()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        baseActivity().isToolbarWhite.setValue(BooleanEnum.True)
        Logger2.info(TAG)
        // When offline, the user sees a toast and neither the callback nor the interstitial is set
        // up; onViewCreated still starts the first page request.
        if (canInitialize(true)) {
            screenCallback = HistoryScreenCallback(this)
            initialize()
        }
    }

    override fun onDestroyView() {
        // Releases the native ad held for this view; onResume takes a new one next time.
        adHandle?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        // Subscriptions tied to the resumed state are dropped, and a native ad is preloaded so the
        // next onResume can take one from the cache.
        pauseDisposables().clear()
        NativeAdCache.preloadNativeAd(AdPlacement.NativeMyParticipationHistory)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        pauseDisposables().clear()
        // The old ad is destroyed before a new one is taken, so only one handle is held; a null
        // from takeNativeAd skips show.
        adHandle?.destroy()
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.NativeMyParticipationHistory)
        adHandle?.show()
        // BannerAdListener is attached for the next load, and another ad is preloaded behind it.
        NativeAdCache.loadNativeAd(BannerAdListener(this), AdPlacement.NativeMyParticipationHistory)
        NativeAdCache.preloadNativeAd(AdPlacement.NativeMyParticipationHistory)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("onViewCreated")

        // The shimmer goes only into an empty ad area, so recreating the view while an ad is
        // already there does not add a second one.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_status_drawing_history_ll_ad_area).childCount == 0) {
            val loadStart: AdLayout =
                NativeAdCache.getAdPlacement(AdPlacement.NativeMyParticipationHistory)
            // No shimmer for the Dummy placement or for a placement whose shimmer is the dummy
            // layout; the area keeps the visibility set in the layout.
            if (loadStart != AdLayout.Dummy) {
                if (loadStart.layoutIdShimmer != R.layout.layout_native_ad_dummy_shimmer) {
                    requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_status_drawing_history_ll_ad_area).visibility =
                        View.VISIBLE
                    showAdShimmer(
                        requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_status_drawing_history_ll_ad_area),
                        loadStart.layoutIdShimmer
                    )
                }
            }
        }

        baseActivity().refreshActionBar()
        val argument = this.arguments
        if (argument != null) {
            // A missing key yields the saved copy (-1 at first, the last drawn round), which is
            // passed unchanged to getMyStatusDrawingHistory as lottoTime.
            lottoTime =
                argument.getInt(MyStatusDrawingHistoryFragment::class.java.simpleName, savedLottoTime)
            // The key is removed after reading, so a later onViewCreated on the same instance (for
            // example after returning from the back stack) falls back to the copy savedLottoTime
            // keeps.
            argument.remove(MyStatusDrawingHistoryFragment::class.java.simpleName)
            savedLottoTime = lottoTime

            // Another user's data, when passed, replaces the session default, and that choice
            // decides below which set of header views is used.
            val nData = argument.getParcelable<UsersWinningStatusData>("UsersWinningStatusData")
            if (nData != null) {
                usersWinningStatusData = nData
            }
        }

        // The header reset needs only the calendar and currencies, so it runs before the
        // user-specific views are filled.
        bindHeaderViews()

        // Viewing oneself: name, image and gradient come from the session, not from the arguments.
        if (usersWinningStatusData.userCode == SessionController.userData.userCode) {
            val userData = SessionController.userData
            requireView().findViewById<VibaTextView>(R.id.av_name)?.text = userData.nickName
            TextStyler.setStyledText(
                requireView().findViewById(R.id.tv_display_lotto),
                StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00126, getString(R.string.SPLZ_AP_00126))
            )
            setTitle(R.string.lbl_them_history)

            requireView().findViewById<View>(R.id.topLine)?.background =
                ResourcesCompat.getDrawable(
                    requireView().findViewById<View>(R.id.topLine).resources,
                    userData.profileGradientTypeEnum.drawableId,
                    baseActivity().theme
                )

            Glide.with(baseActivity()).load(userData.profileImg).centerCrop().apply(RequestOptions.circleCropTransform()).dontAnimate()
                .into(requireView().findViewById<AppCompatImageView>(R.id.iv_profile))
        } else {
            requireView().findViewById<VibaTextView>(R.id.av_name)?.text =
                usersWinningStatusData.name
            requireView().findViewById<VibaTextView>(R.id.tv_country)?.text = CountryNames.getCountryName(
                usersWinningStatusData.userCountryCode,
                AppSettings.instance.getMultilingualLangCode()
            )
            TextStyler.setStyledText(
                requireView().findViewById(R.id.tv_display_lotto),
                StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00052, getString(R.string.SPLZ_AP_00052))
            )
            requireView().findViewById<AppCompatImageView>(R.id.iv_profile_gradient).visibility =
                View.INVISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.iv_profile_border).visibility =
                View.INVISIBLE

            setTitle(R.string.popup_refer_title)

            requireView().findViewById<View>(R.id.topLine)?.background =
                ResourcesCompat.getDrawable(
                    requireView().findViewById<View>(R.id.topLine).resources,
                    usersWinningStatusData.profileGradientType.drawableId,
                    baseActivity().theme
                )

            Glide.with(baseActivity()).load(usersWinningStatusData.userProfileImg).centerCrop()
                .apply(RequestOptions.circleCropTransform()).dontAnimate()
                .into(requireView().findViewById<AppCompatImageView>(R.id.iv_profile))
        }

        // A new adapter is made on each view creation and given the retained historyItems.
        myStatusDrawingAdapter = StatusDrawingAdapter()
        with(requireView().findViewById<RecyclerView>(R.id.filter_recycler)) {
            layoutManager = LinearLayoutManager(baseActivity())
            this.setHasFixedSize(true)
            this.adapter = myStatusDrawingAdapter
        }

        myStatusDrawingAdapter.setItems(historyItems)

        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            // State 1 is the first page of a round; any value is also passed through to
            // HistoryResultCallback.
            override fun onLoadMore(state: Int) {

                requireView().findViewById<RecyclerView>(R.id.filter_recycler)?.clearOnScrollListeners()

                // First page: clear the drawn balls and restart the scroll listener
                if (state == 1) {
                    requireView().findViewById<VibaTextView>(R.id.tv_ball_1).text = ""
                    requireView().findViewById<VibaTextView>(R.id.tv_ball_2).text = ""
                    requireView().findViewById<VibaTextView>(R.id.tv_ball_3).text = ""
                    requireView().findViewById<VibaTextView>(R.id.tv_ball_4).text = ""
                    requireView().findViewById<VibaTextView>(R.id.tv_ball_5).text = ""
                    requireView().findViewById<VibaTextView>(R.id.tv_ball_bonus).text = ""
                    requireView().findViewById<VibaTextView>(R.id.winner_view)?.visibility =
                        View.INVISIBLE
                    requireView().findViewById<VibaTextView>(R.id.display_lotto_win_prize)
                        ?.visibility = View.INVISIBLE
                    // Stays GONE when bindHeaderViews found a single currency, so the unused
                    // second line takes no space; otherwise it is hidden but keeps its room.
                    requireView().findViewById<VibaTextView>(R.id.display_lotto_win_prize_2nd)?.visibility =
                        if (requireView().findViewById<VibaTextView>(R.id.display_lotto_win_prize_2nd)
                                ?.visibility == View.GONE
                        ) View.GONE else View.INVISIBLE
                    // Paging state starts over for the new round.
                    endlessRecyclerOnScrollListener.reset()
                }

                baseActivity().showLoading()
                // The rank and userIssueDetailNo of the item that getLatest returns go into the
                // request below.
                var lottoRank = myStatusDrawingAdapter.getLatest().rank.no
                // Only the title row is listed yet: start from rank 1
                if (myStatusDrawingAdapter.getLatest().contentType == ContentType.HistoryTitle) lottoRank =
                    1
                // Cancels any page still in flight and marks the fragment busy.
                disposeSubscription(subscription)
                Logger2.log(
                    "MMMMM getMyStatusDrawingHistory lottoTime [" + lottoTime + "] lottoRank [" + lottoRank + "]" +
                            " ----myStatusDrawingAdapter.getLatest().userIssueDetailNo [" + myStatusDrawingAdapter.getLatest().userIssueDetailNo + "]" +
                            " usersWinningStatusData.userCode [" + usersWinningStatusData.userCode + "]"
                )

                // The fourth argument tells whether the viewer is the user shown; failures pass
                // through HistoryResponseMapper's retry rule before HistoryErrorHandler sees them.
                val disposable = RedeemRateCache.getMyStatusDrawingHistory(
                        lottoTime,
                        myStatusDrawingAdapter.getLatest().userIssueDetailNo,
                        usersWinningStatusData.userCode,
                        usersWinningStatusData.userCode == SessionController.userData.userCode,
                        lottoRank
                    ).retryWhen(HistoryResponseMapper).subscribeBy(
                    HistoryErrorHandler(this@MyStatusDrawingHistoryFragment),
                    HistoryResultCallback(this@MyStatusDrawingHistoryFragment, state) as (JsonObject) -> Unit
                )
                // Added to disposables so it is disposed with the fragment's other subscriptions,
                // and kept in subscription so the next onLoadMore cancels it.
                disposables.add(disposable)

                subscription = disposable as ConsumerSingleObserver<*>
            }
        }
        // Left null here; onResume, which runs after view creation, takes the ad.
        adHandle = null
        endlessRecyclerOnScrollListener.onLoadMore(1)
    }

    /**
     * Resets the list to one title row and the header to zero values. With one converter entry
     * only the first prize line shows and the second is GONE; with two entries both lines show.
     */
    private fun bindHeaderViews() {
        historyItems.clear()
        // onLoadMore checks this row's ContentType.HistoryTitle to start from rank 1.
        historyItems.add(
            MyStatusDrawingData(
                "00000000000000000000",
                0,
                BallKind.False,
                0,
                BallKind.False,
                0,
                BallKind.False,
                0,
                BallKind.False,
                0,
                BallKind.False,
                0,
                BallKind.False,
                0.0,
                LottoRankEnum.DropOut,
                ContentType.HistoryTitle
            )
        )//타이틀

        // Formats the shared calendar with the locale's best pattern for DatePattern.YMDE_6;
        // DateUtils.locale must be non-null here, or !! throws.
        requireView().findViewById<VibaTextView>(R.id.tv_date)?.let { n ->
            val hourMinPattern: String =
                DateFormat.getBestDateTimePattern(DateUtils.locale, DateUtils.DatePattern.YMDE_6.VALUE)
            val formatter: SimpleDateFormat =
                SimpleDateFormat(hourMinPattern, DateUtils.locale!!)
            val timeText: String = formatter.format(calendar.timeInMillis)

            n.text = timeText
        }

        // Prize labels are filled for an amount of 0.0, with _value1_ and _value2_ in the resolved
        // strings replaced by each entry's amount and currency notation.
        val currencyList =
            CurrencyConverters.buildConverterData(0.0) as ArrayList<CurrencyConverterData>

        val currencyLbl1stValue = currencyList[0]
        TextStyler.setStyledText(
            requireView().findViewById(R.id.display_lotto_win_prize),
            StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00102, getString(R.string.SPLZ_AP_00102))
                .replace("_value1_", currencyLbl1stValue.amount)
                .replace("_value2_", currencyLbl1stValue.currencyNotation)
        )

        if (currencyList.size == 1) {
            requireView().findViewById<VibaTextView>(R.id.display_lotto_win_prize_2nd)?.visibility =
                View.GONE
        } else {
            val currencyLbl2ndValue = currencyList[1]
            TextStyler.setStyledText(
                requireView().findViewById(R.id.display_lotto_win_prize_2nd),
                StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00331, getString(R.string.SPLZ_AP_00331))
                    .replace("_value1_", currencyLbl2ndValue.amount)
                    .replace("_value2_", currencyLbl2ndValue.currencyNotation)
            )
            requireView().findViewById<VibaTextView>(R.id.display_lotto_win_prize_2nd)?.visibility =
                View.VISIBLE
        }
        // Both totals are reset to zero for the new round.
        requireView().findViewById<VibaTextView>(R.id.tv_total_join)?.text = "0"
        requireView().findViewById<VibaTextView>(R.id.tv_total_draw)?.text =
            "0"
    }

    private fun showInterstitialAd() {
        // With nothing cached, the dismiss path runs at once, clearing the request flag and
        // destroying the interstitial as if one had closed.
        if (NativeAdCache.hasInterstitial()) {
            NativeAdCache.showInterstitial(adInterstitialListener)
        } else {
            adInterstitialListener.onAdDismissed(AdEnum.Dummy)
        }
    }

    private val adInterstitialListener = object : ViewStateListener {
        override fun onAdShown(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onShow [" + adEnum.name + "]")
        }

        override fun onAdLoaded(adEnum: AdEnum) {
            Logger2.log(
                "adInterstitialListener onLoadFinish [" + adEnum.name + "]"
            )
            // Shows only once, only after initialize has asked, and only while the cache actually
            // holds an interstitial.
            if (!isInterstitialShown && isInterstitialRequested && NativeAdCache
                    .hasInterstitial()
            ) {
                // Marked before showing so a repeated load event cannot show the ad again.
                isInterstitialShown = true
                onInterstitialLoaded()

                showInterstitialAd()
            }
        }

        override fun onAdClicked(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onClick [" + adEnum.name + "]")
        }

        override fun onAdDismissed(adEnum: AdEnum) {
            Logger2.log("adInterstitialListener onClose [" + adEnum.name + "]")
            onInterstitialClosed(true)
            // The closed interstitial is destroyed, so hasInterstitial no longer finds it.
            NativeAdCache.destroyInterstitial()
        }
    }

    companion object {
        /**
         * Also the argument key under which onViewCreated reads the round number.
         */
        val TAG: String = MyStatusDrawingHistoryFragment::class.java.simpleName
    }
}

/** Retries a history page on a transport failure (AdApi's retry rule); a refusal fails at once. */
object HistoryResponseMapper : Function<Flowable<Throwable>, Publisher<*>> {
    override fun apply(errors: Flowable<Throwable>): Publisher<*> {
        // apply runs once per subscription, so the attempt count starts at zero for each page
        // request rather than being shared through this singleton.
        val attempts = AtomicInteger()
        return errors.flatMap { AdApi.retryOrError(it, attempts) }
    }
}

/** A history page could not be had. */
class HistoryErrorHandler(private val fragment: MyStatusDrawingHistoryFragment) : (Throwable) -> Unit {
    /**
     * Goes to onHistoryError, which clears the busy flag and may return to the round shown before.
     */
    override fun invoke(error: Throwable) = fragment.onHistoryError(error)
}

/**
 * The history screen's reward-ad callback: when the reward ad fails, a cached interstitial shows
 * instead; when it closes, the next interstitial is asked for.
 */
class HistoryScreenCallback(private val fragment: MyStatusDrawingHistoryFragment) : LifecycleListener {
    override fun onOpen() {}

    /**
     * A closed reward ad leads to a new interstitial request through initialize, which sets the
     * request flag again.
     */
    override fun onClose() = fragment.initialize()

    override fun onError() {
        // showInterstitialFromCallback shows nothing if this fragment has already shown an
        // interstitial.
        if (NativeAdCache.hasInterstitial()) fragment.showInterstitialFromCallback()
    }
}
