package app.currency.ui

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
import ad.house.NativeAdCache
import ad.house.AdEnum
import ad.placement.AdLayout
import ad.placement.AdLoadHandle
import ad.placement.AdPlacement
import app.base.BaseActivity
import app.base.BaseFragment
import app.click.ActionCallback
import app.date.DateUtils
import app.feed.FunctionWrapper
import com.bumptech.glide.Glide
import app.lotto.model.BallKind
import app.lotto.model.ContentType
import app.lotto.model.LottoRankEnum
import logging.Logger2
import app.paging.EndlessRecyclerOnScrollListener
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

/**
 * Participation history screen: profile header, per-issue rows loaded page by page, a native ad
 * and an interstitial.
 */
class MyStatusDrawingFragment : BaseFragment() {
    
    companion object {
        @JvmField
        val TAG: String = MyStatusDrawingFragment::class.java.simpleName
    }
    
    private lateinit var myStatusDrawingAdapter: StatusDrawingAdapter
    private lateinit var endlessRecyclerOnScrollListener: EndlessRecyclerOnScrollListener
    private var issueNumber: Int = 0
    private var adHandle: AdLoadHandle? = null
    private var requestDisposable: ConsumerSingleObserver<*>? = null
    
    override val layoutId: Int = 2131558548
    private val statusItems: ArrayList<MyStatusDrawingData> = ArrayList()
    
    override val hostActivity: BaseActivity
        get() = baseActivity() as MenuActivity
    private val calendar: Calendar = Calendar.getInstance()
    
    private val clickListener: ActionCallback = ActionCallback(this, 6)

    // Shows the interstitial if one is ready, otherwise behaves as if it was closed right away
    private fun showInterstitialAd() {
        if (NativeAdCache.hasInterstitial()) {
            NativeAdCache.showInterstitial(adListener)
        } else {
            adListener.onResume(AdEnum.Dummy)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        baseActivity().isToolbarWhite.setValue(BooleanEnum.True)
        Logger2.debug(TAG)
        // A title row of type RecentTitle with zeroed fields is seeded in onCreate, so the list
        // shows it before any page arrives.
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
        // Reward ads are requested only when the network check passes; offline the callback stays
        // unset.
        if (checkNetwork(true)) {
            rewardAdCallback = RewardAdCallback(this)
            requestAd()
        }
    }

    override fun onDestroyView() {
        adHandle = null
        super.onDestroyView()
    }

    override fun onPause() {
        disposables.clear()
        NativeAdCache.preloadNativeAd(adPlacement = AdPlacement.NativeMyParticipationHistory)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        disposables.clear()
        adHandle?.release()
        // Both the old and the newly taken handle are released, so no handle is kept; the ad
        // arrives through MyParticipationAdListener.
        adHandle = NativeAdCache.takeNativeAd(AdPlacement.NativeMyParticipationHistory)
        adHandle?.release()
        NativeAdCache.loadNativeAd(
            adListener = MyParticipationAdListener(this),
            adPlacement = AdPlacement.NativeMyParticipationHistory,
        )
        NativeAdCache.preloadNativeAd(adPlacement = AdPlacement.NativeMyParticipationHistory)
    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger2.log("onViewCreated")
        // The ad area is filled only while empty, so view recreation does not duplicate the
        // shimmer.
        if (requireView().findViewById<LinearLayoutCompat>(2131362682).childCount == 0) {
            val layout = NativeAdCache.getAdPlacement(placement = AdPlacement.NativeMyParticipationHistory)
            if (layout != AdLayout.Dummy && layout.layoutIdShimmer != 2131558502) {
                (requireView().findViewById<LinearLayoutCompat>(2131362682))?.visibility = View.VISIBLE
                showAdShimmer((requireView().findViewById<LinearLayoutCompat>(2131362682)), layout.layoutIdShimmer)
            }
        }
        baseActivity().refreshActionBar()
        setTitle(2131886116)
        myStatusDrawingAdapter = StatusDrawingAdapter()
        requireView().findViewById<VibaTextView>(2131362691).apply {
                            // The date label is set from the current calendar time but kept
                            // invisible; it still occupies layout space.
                            visibility = View.INVISIBLE
                            text = SimpleDateFormat(DateFormat.getBestDateTimePattern(DateUtils.locale,
                                DateUtils.DatePattern.YMDE_6.VALUE), DateUtils.locale!!).format(calendar.timeInMillis)
                        }
        requireView().findViewById<VibaTextView>(2131362692).text = "0"
        requireView().findViewById<VibaTextView>(2131362684).text = "0"
        requireView().findViewById<VibaTextView>(2131362686).text = "0"
        requireView().findViewById<VibaTextView>(2131362688).text = "0"
        requireView().findViewById<RecyclerView>(2131362690).apply {
                    layoutManager = LinearLayoutManager(baseActivity())
                    setHasFixedSize(true)
                    adapter = myStatusDrawingAdapter
                }
        myStatusDrawingAdapter.setItems(statusItems)
        endlessRecyclerOnScrollListener = object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore(current_page: Int) {
                // Scroll listeners are removed before each request, stopping duplicate page loads
                // while one is pending.
                this@MyStatusDrawingFragment.view?.findViewById<RecyclerView>(2131362690)?.clearOnScrollListeners()
                if (current_page == 1) {
                    endlessRecyclerOnScrollListener.reset()
                }
                baseActivity().showLoading()
                // Each request passes issueNumber and the last row's userIssueDetailNo, so the
                // server continues after the latest row shown.
                requestDisposable = RequestBinder.bind(ApiResult(com.applovin.exoplayer2.a.b0_2(issueNumber,
                    myStatusDrawingAdapter.getLatest().userIssueDetailNo))
                .map(FunctionWrapper(ParticipationMapper,
                    9)), ParticipationSuccess(this@MyStatusDrawingFragment), ParticipationFailure(this@MyStatusDrawingFragment)).also { compositeDisposable().add(it) } as ConsumerSingleObserver<*>
            }
        }
        adHandle = null
        endlessRecyclerOnScrollListener.onLoadMore(1)
        requireView().findViewById<View>(2131362695).apply {
            background = ResourcesCompat.getDrawable(resources, SessionController.userData.profileGradientTypeEnum.drawableId, baseActivity().theme)
        }
        Glide.with(baseActivity())
            .load(SessionController.userData.profileImg)
            .centerCrop()
            .apply(p0.f.C())
            .dontAnimate()
            .into(requireView().findViewById<AppCompatImageView>(2131362689))
        requireView().findViewById<AppCompatTextView>(2131362694).text = SessionController.userData.nickName
    }

    private val adListener: ViewStateListener = object : ViewStateListener {
        override fun onShow(source: AdEnum) {
            Logger2.log("adInterstitialListener onShow [${source.name}]")
        }
        override fun onHide(source: AdEnum) {
            Logger2.log("adInterstitialListener onLoadFinish [${source.name}]")
            // Shows the interstitial at most once and only while resumed; adShown is set before
            // showing so a repeated onHide does not show it again.
            if (!adShown && resumed) {
                if (NativeAdCache.hasInterstitial()) {
                    adShown = true
                    // Content loads before the interstitial is shown, so it is ready when the ad
                    // closes.
                    loadContent()
                    showInterstitialAd()
                }
            }
        }
        override fun onPause(source: AdEnum) {
            Logger2.log("adInterstitialListener onClick [${source.name}]")
        }
        // Runs on close, and also directly from showInterstitialAd when no interstitial is ready,
        // so both paths mark the ad closed and destroy the interstitial.
        override fun onResume(source: AdEnum) {
            Logger2.log("adInterstitialListener onClose [${source.name}]")
            markAdClosed(true)
            NativeAdCache.destroyInterstitial()
        }
    }
}
