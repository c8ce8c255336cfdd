/*
 * Shows the signed-in user's entries in the current draw as a paged list under a profile header,
 * with a reward ad, an interstitial and a native ad around it. onViewCreated builds the adapter
 * and an EndlessRecyclerOnScrollListener whose onLoadMore sends each page request. The reply comes
 * back through ParticipationSuccess or ParticipationFailure to showParticipation or
 * showParticipationError, which attach the scroll listener again when more pages may follow.
 * onCreate asks for the reward ad only when the device is online. The interstitial's events arrive
 * in adListener, which shares the adShown, adClosed and firstPageAsked flags with the loading
 * code, and the native ad is reloaded on every onResume and handed to showNativeAd by
 * MyParticipationAdListener.
 */
package app.currency.ui

import com.bumptech.glide.request.RequestOptions
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ad.events.ViewStateListener
import java.util.concurrent.atomic.AtomicInteger
import org.reactivestreams.Publisher
import io.reactivex.rxjava3.core.Flowable
import app.api.AdApi
import app.ads.NativeAdListener
import ad.house.NativeAdCache
import ads.AdEnum
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import adunits.RewardedAd
import app.base.BaseActivity
import app.network.HttpErrorMapper
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import app.base.BaseFragment
import app.click.ActionCallback
import app.date.DateUtils
import app.feed.FunctionWrapper
import com.bumptech.glide.Glide
import app.lotto.model.BallKind
import app.lotto.model.ContentType
import app.lotto.model.LottoRankEnum
import logging.Logger2
import app.widget.EndlessRecyclerOnScrollListener
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import app.rx.RequestBinder
import app.session.SessionController
import app.redeem.adapters.StatusDrawingAdapter
import single.ApiResult
import com.ixsalor.z7.business.menu.model.MyStatusDrawingData
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import java.text.SimpleDateFormat
import java.util.Calendar

class MyStatusDrawingFragment : BaseFragment() {
    
    /**
     * Gives Java callers a static TAG and a way into the private showInterstitialAd.
     */
    companion object {
        @JvmField
        val TAG: String = MyStatusDrawingFragment::class.java.simpleName

        /** Shows the interstitial for [owner] (its reward-ad callback asks). */
        @JvmStatic
        fun showInterstitialAd(owner: MyStatusDrawingFragment) = owner.showInterstitialAd()
    }
    
    private lateinit var myStatusDrawingAdapter: StatusDrawingAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    /**
     * Draw number sent with each page request. A reply without issue_no keeps the previous value,
     * so it stays 0 until a reply supplies one.
     */
    private var issueNumber: Int = 0
    private var adHandle: AdLoadHandle? = null
    /**
     * Observer of the most recent page request. The same object is also added to disposables, so
     * it is disposed together with them.
     */
    private var requestDisposable: ConsumerSingleObserver<*>? = null
    
    override val layoutId: Int = R.layout.fragment_my_status_drawing
    /**
     * Holds only the single title row added in onCreate. onViewCreated hands it to the adapter,
     * and fetched entries are appended after it.
     */
    private val statusItems: ArrayList<MyStatusDrawingData> = ArrayList()
    
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity
    /**
     * Captured when the fragment is constructed, so the date shown in onViewCreated is that
     * moment, not the moment the view is rebuilt.
     */
    private val calendar: Calendar = Calendar.getInstance()
    
    private val clickListener: ActionCallback = ActionCallback(this, 6)

    // The reward ad's callback, kept while the screen may show the ad.
    private var rewardAdCallback: RewardAdCallback? = null
    // The interstitial was shown (at most once a visit), and has been closed.
    private var adShown = false
    private var adClosed = false
    /**
     * Set by onLoadMore on every page request; loadContent checks it so the interstitial path does
     * not ask for page 1 a second time.
     */
    private var firstPageAsked = false
    /**
     * Within this class it is only ever cleared, by markAdClosed(true).
     */
    @JvmField
    var interstitialShowing = false
    @JvmField
    var adError = false
    /**
     * Read at call time; onAdLoaded uses it so the interstitial is shown only while the screen is
     * resumed.
     */
    private val resumed get() = isResumed

    /** True when the device is online; otherwise, when asked, the user is told so. */
    private fun checkNetwork(showMessage: Boolean): Boolean {
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // activeNetworkInfo is null when there is no network, and the == true comparison turns
        // that into offline.
        val online = manager.activeNetworkInfo?.isConnected == true
        if (!online && showMessage) {
            baseActivity().showToast(getString(R.string.my_status_drawing_offline))
        }
        return online
    }

    /** Asks for the reward ad; its callback hears it open and close (then the interstitial is asked for) or fail. */
    private fun requestAd() {
        // Does nothing until onCreate has set rewardAdCallback, which happens only when
        // checkNetwork passed.
        rewardAdCallback?.let { RewardedAd(this, it).load() }
    }

    /** Asks for the first page, unless it was asked for already. */
    private fun loadContent() {
        // onViewCreated already calls onLoadMore(1), which sets firstPageAsked, so after that this
        // is a no-op. The view check skips it while there is no view.
        if (!firstPageAsked && view != null) {
            endlessRecyclerOnScrollListener.onLoadMore(1)
        }
    }


    /**
     * A close also clears interstitialShowing. Passing false leaves that flag as it is.
     */
    fun markAdClosed(closed: Boolean) {
        adClosed = closed
        if (closed) interstitialShowing = false
    }

    /** The ad flow ended (the reward ad closed). */
    fun finishAd(closed: Boolean) = markAdClosed(closed)

    /** The list waits while an ad covers it. */
    fun pauseContent() {
        baseActivity().hideProgress()
    }

    /** Keeps the loaded native ad and shows it in the ad area. */
    fun showNativeAd(handle: AdLoadHandle) {
        // The handle is kept so onResume and onDestroyView can destroy it later.
        adHandle = handle
        handle.show()
    }

    /** Shows a page of the user's entries in the current draw (the participation reply). */
    fun showParticipation(reply: JsonObject) {
        baseActivity().hideProgress()
        issueNumber = reply.get("issue_no")?.asInt ?: issueNumber
        val rows = ArrayList<MyStatusDrawingData>()
        for (item in reply.getAsJsonArray("items")) {
            val entry = item.asJsonObject
            // Missing ball numbers become 0 and unknown or missing hit codes fall back to
            // BallKind.False, so a partial item still makes a row. user_issue_dtl_no has no such
            // fallback.
            fun ball(key: String) = entry.get(key)?.asInt ?: 0
            fun kind(key: String) = BallKind.sparseArray.get(entry.get(key)?.asInt ?: 0) ?: BallKind.False
            rows.add(MyStatusDrawingData(entry.get("user_issue_dtl_no").asString,
                ball("lotto_1"), kind("is_lotto_1"), ball("lotto_2"), kind("is_lotto_2"), ball("lotto_3"), kind("is_lotto_3"),
                ball("lotto_4"), kind("is_lotto_4"), ball("lotto_5"), kind("is_lotto_5"), ball("lotto_b"), kind("is_lotto_b"),
                entry.get("prize_result")?.asDouble ?: 0.0, LottoRankEnum.LottoIssue, ContentType.RecentContent))
        }
        // New rows go after those already shown, including the title row.
        myStatusDrawingAdapter.appendItems(rows)
        // Subtracting one leaves out the title row: the title plus 10 entries gives an item count
        // of 11, and 10 is shown.
        requireView().findViewById<VibaTextView>(R.id.fragment_my_status_drawing_tv_issue_count).text = (myStatusDrawingAdapter.itemCount - 1).toString()
        val list = requireView().findViewById<RecyclerView>(R.id.fragment_my_status_drawing_recycler)
        // Only an explicit is_last of false keeps paging. A value of true or a missing field
        // removes the listeners, so onLoadMore is not called again.
        if (reply.get("is_last")?.asBoolean != false) list.clearOnScrollListeners()
        else list.addOnScrollListener(endlessRecyclerOnScrollListener)
        // Set again on every page; setOnClickListener replaces the previous listener.
        requireView().findViewById<View>(R.id.my_status_drawing_btn_history).setOnClickListener(clickListener)
    }

    /** A page could not be had: the server's message is shown, the list keeps what it has. */
    fun showParticipationError(error: Throwable) {
        baseActivity().hideProgress()
        HttpErrorMapper.handle(baseActivity(), error, true)
        // onLoadMore removed the scroll listener; adding it back lets a further scroll trigger
        // another onLoadMore.
        requireView().findViewById<RecyclerView>(R.id.fragment_my_status_drawing_recycler).addOnScrollListener(endlessRecyclerOnScrollListener)
    }

    // Shows the interstitial if one is ready, otherwise behaves as if it was closed right away
    private fun showInterstitialAd() {
        // When nothing is ready, the Dummy source goes through adListener.onAdDismissed, so
        // adClosed is set and the cached interstitial is released just as after a real close.
        if (NativeAdCache.hasInterstitial()) {
            NativeAdCache.showInterstitial(adListener)
        } else {
            adListener.onAdDismissed(AdEnum.Dummy)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().isToolbarWhite.setValue(BooleanEnum.True)
        Logger2.log(TAG)
        // Title row at the head of the list. ContentType.RecentTitle sets it apart from the
        // RecentContent rows built in showParticipation.
        statusItems.add(MyStatusDrawingData("00000000000000000000",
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
                    LottoRankEnum.LottoIssue,
                    ContentType.RecentTitle))
        // When offline, the user is told and no reward callback is made, so requestAd and what
        // follows from it stay idle.
        if (checkNetwork(true)) {
            rewardAdCallback = RewardAdCallback(this)
            requestAd()
        }
    }

    override fun onDestroyView() {
        // The native ad goes with the view whose ad area showed it, and the reference is dropped.
        adHandle?.destroy()
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        pauseDisposables().clear()
        // Preloading here lets onResume find an ad waiting in NativeAdCache.
        NativeAdCache.preloadNativeAd(AdPlacement.NativeMyParticipationHistory)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        pauseDisposables().clear()
        // Any ad held from before and any one taken from NativeAdCache for this placement are
        // destroyed, then a fresh load is asked for. The loaded ad comes back to showNativeAd
        // through MyParticipationAdListener.
        adHandle?.destroy()
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.NativeMyParticipationHistory)
        adHandle?.destroy()
        NativeAdCache.loadNativeAd(
            MyParticipationAdListener(this),
            AdPlacement.NativeMyParticipationHistory,
        )
        NativeAdCache.preloadNativeAd(AdPlacement.NativeMyParticipationHistory)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("onViewCreated")
        // The shimmer is shown only when the ad area is still empty and the placement has a real
        // layout, neither AdLayout.Dummy nor the dummy shimmer layout.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_status_drawing_ll_ad_area).childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(AdPlacement.NativeMyParticipationHistory)
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != R.layout.layout_native_ad_dummy_shimmer) {
                (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_status_drawing_ll_ad_area))?.visibility = View.VISIBLE
                showAdShimmer((requireView().findViewById<LinearLayoutCompat>(R.id.fragment_my_status_drawing_ll_ad_area)), layout.layoutIdShimmer)
            }
        }
        baseActivity().refreshActionBar()
        setTitle(R.string.SPLZ_AP_00035)
        myStatusDrawingAdapter = StatusDrawingAdapter()
        // Formatted with the best pattern for DateUtils.locale and left INVISIBLE. The !! throws
        // if that locale is null.
        requireView().findViewById<VibaTextView>(R.id.fragment_my_status_drawing_tv_date).apply {
                            visibility = View.INVISIBLE
                            text = SimpleDateFormat(DateFormat.getBestDateTimePattern(DateUtils.locale,
                                DateUtils.DatePattern.YMDE_6.VALUE), DateUtils.locale!!).format(calendar.timeInMillis)
                        }
        // All four counters start at "0"; in this class only the issue count is updated later, in
        // showParticipation.
        requireView().findViewById<VibaTextView>(R.id.fragment_my_status_drawing_tv_issue_count).text = "0"
        requireView().findViewById<VibaTextView>(R.id.fragment_my_status_drawing_tv_hit_count).text = "0"
        requireView().findViewById<VibaTextView>(R.id.fragment_my_status_drawing_tv_win_count).text = "0"
        requireView().findViewById<VibaTextView>(R.id.fragment_my_status_drawing_tv_prize_total).text = "0"
        requireView().findViewById<RecyclerView>(R.id.fragment_my_status_drawing_recycler).apply {
                    layoutManager = LinearLayoutManager(baseActivity())
                    setHasFixedSize(true)
                    adapter = myStatusDrawingAdapter
                }
        // Before any page arrives, the adapter starts with statusItems, which is just the title
        // row.
        myStatusDrawingAdapter.setItems(statusItems)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(current_page: Int) {
                // Removing the listeners first keeps further scrolling from starting a second
                // request while this one runs. showParticipation or showParticipationError add the
                // listener back.
                this@MyStatusDrawingFragment.view?.findViewById<RecyclerView>(R.id.fragment_my_status_drawing_recycler)?.clearOnScrollListeners()
                if (current_page == 1) {
                    // Page 1 resets the listener's own paging state, so counting starts again from
                    // the beginning.
                    endlessRecyclerOnScrollListener.reset()
                }
                firstPageAsked = true
                baseActivity().showLoading()
                // Each request carries issueNumber and the userIssueDetailNo of the adapter's
                // getLatest() row. Errors pass through ParticipationMapper's retry before
                // ParticipationFailure or ParticipationSuccess is called.
                requestDisposable = RequestBinder.bind(ApiResult(com.applovin.exoplayer2.a.b0_2(issueNumber,
                    myStatusDrawingAdapter.getLatest().userIssueDetailNo))
                .retryWhen(FunctionWrapper(ParticipationMapper,
                    9) as io.reactivex.rxjava3.functions.Function<io.reactivex.rxjava3.core.Flowable<Throwable>, org.reactivestreams.Publisher<*>>), ParticipationFailure(this@MyStatusDrawingFragment), ParticipationSuccess(this@MyStatusDrawingFragment)).also { disposables.add(it) } as ConsumerSingleObserver<*>
            }
        }
        // Cleared before the first request; onResume, which runs after this, sets it again.
        adHandle = null
        endlessRecyclerOnScrollListener.onLoadMore(1)
        requireView().findViewById<View>(R.id.fragment_my_status_drawing_v_top_line).apply {
            // The header line takes its gradient from the profile gradient type of the user in
            // SessionController.
            background = ResourcesCompat.getDrawable(resources, SessionController.userData.profileGradientTypeEnum.drawableId, baseActivity().theme)
        }
        // The profile image is loaded with Glide, cropped to a circle and shown without animation.
        Glide.with(baseActivity())
            .load(SessionController.userData.profileImg)
            .centerCrop()
            .apply(RequestOptions.circleCropTransform())
            .dontAnimate()
            .into(requireView().findViewById<AppCompatImageView>(R.id.fragment_my_status_drawing_iv_profile))
        requireView().findViewById<AppCompatTextView>(R.id.fragment_my_status_drawing_tv_name).text = SessionController.userData.nickName
    }

    @JvmField
    val adListener: ViewStateListener = object : ViewStateListener {
        override fun onAdShown(source: AdEnum) {
            Logger2.log("adInterstitialListener onShow [${source.name}]")
        }
        override fun onAdLoaded(source: AdEnum) {
            Logger2.log("adInterstitialListener onLoadFinish [${source.name}]")
            // Shows the interstitial at most once and only while resumed; adShown is set before
            // showing so a repeated onAdLoaded does not show it again.
            if (!adShown && resumed) {
                // The cache is checked again, so adShown is set only when there is an interstitial
                // to show. Otherwise a later onAdLoaded can still show one.
                if (NativeAdCache.hasInterstitial()) {
                    adShown = true
                    // Asks for page 1 first, if it was not asked for already, so the list loads
                    // behind the interstitial.
                    loadContent()
                    showInterstitialAd()
                }
            }
        }
        override fun onAdClicked(source: AdEnum) {
            Logger2.log("adInterstitialListener onClick [${source.name}]")
        }
        override fun onAdDismissed(source: AdEnum) {
            Logger2.log("adInterstitialListener onClose [${source.name}]")
            // Marks the close, which clears interstitialShowing, then frees the interstitial held
            // by NativeAdCache.
            markAdClosed(true)
            NativeAdCache.destroyInterstitial()
        }
    }
}

/** Retries a participation page on a transport failure (AdApi's retry rule); a refusal fails at once. */
object ParticipationMapper : (Flowable<Throwable>) -> Publisher<*> {
    override fun invoke(errors: Flowable<Throwable>): Publisher<*> {
        // invoke runs once per subscription, so each page request gets its own counter starting at
        // 0, shared by all errors of that request. Each error goes to AdApi.retryOrError, and
        // retryWhen resubscribes when that emits an item and fails when it errors.
        val attempts = AtomicInteger()
        return errors.flatMap { AdApi.retryOrError(it, attempts) }
    }
}

/** A page of the user's entries arrived. */
class ParticipationSuccess(private val fragment: MyStatusDrawingFragment) : (JsonObject) -> Unit {
    override fun invoke(reply: JsonObject) = fragment.showParticipation(reply)
}

/** A page of the user's entries could not be had. */
class ParticipationFailure(private val fragment: MyStatusDrawingFragment) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) = fragment.showParticipationError(error)
}

/** The participation screen's native ad: shown in its ad area once loaded. */
class MyParticipationAdListener(private val fragment: MyStatusDrawingFragment) : NativeAdListener {
    override fun onAdLoaded(handle: AdLoadHandle) = fragment.showNativeAd(handle)
}
