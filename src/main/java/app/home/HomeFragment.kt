/*
 * Runs the home page inside MainActivity. It loads lotto draw data and counts down to the draw
 * once a second while the shown prize amount climbs. It also rotates native ads in four
 * RecyclerViews, copies session balances into text views, and either opens the ad dialog or
 * requests notices. Setup happens in a fixed order: onCreate builds the four adapters;
 * onViewCreated wires clicks, attaches the adapters and starts the first lotto request; onResume
 * swaps in a cached native ad and calls startTimersCal. subscribeLottoData and updateDrawDate
 * write the lotto fields (lottoStartDt, lottoEndDt, targetSecondsCal, calcRemainSecond), and the
 * one-second tick reads them. The lotto request goes into disposables, which reloadHome clears
 * before calling replaceActivity.
 */
package app.home

import com.bumptech.glide.request.RequestOptions
import ad.house.AdTpCdSubscriber
import ad.house.HomeAdItemsHandler
import ad.house.NativeAdCache
import ad.house.PendingRequestClearer
import ad.house.RetryFlowableTransformer
import adunits.AdLayout
import adunits.AdLoadHandle
import adunits.AdPlacement
import ad.model.AdPositionType
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.ads.ClickListener
import app.base.BaseActivity
import app.base.BaseFragment
import app.callback.AdItemCallback
import app.click.ClickDispatcher
import callbacks.DialogCallback
import app.config.EndingConfig
import app.currency.CurrencyConverters
import app.event.NoticeEventListener
import formatting.NumberFormats
import com.bumptech.glide.Glide
import logging.Logger2
import app.lotto.LottoData
import app.notice.NoticeType
import app.session.SessionController
import app.settings.AppPreferences
import app.settings.NoticeStore
import app.settings2.AppSettings
import app.state.DataChangeType
import text.StringResolver
import text.TextStyler
import app.ui.adapter.HomeAdAdapter
import app.ui.dialog.HomeAdDialog
import app.ui.dialog.NoticePopupDialog
import app.util.DateTimeUtils
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.JsonObject
import com.ixsalor.z7.R
import com.ixsalor.z7.business.main.model.MainNoticeData
import com.ixsalor.z7.business.main.ui.MainActivity
import com.ixsalor.z7.business.menu.ui.MenuActivity
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlin.jvm.internal.Ref
import session.SessionAction
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * Home screen: a lotto countdown with a growing prize amount, four rotating ad lists, balance and
 * point views, and notice popups. All periodic work lives in pauseDisposables(), which onPause
 * clears and startTimersCal refills on every resume.
 */
class HomeFragment : BaseFragment() {

    /**
     * Requires the host to be a MainActivity; under any other activity the cast throws as soon as
     * this property is read.
     */
    override val hostActivity: BaseActivity get() = baseActivity() as MainActivity

    override val layoutId: Int = R.layout.fragment_home

    /**
     * Latest lotto data request. Each reply, success or error, disposes whatever this field holds
     * at the moment the reply arrives.
     */
    var lottoDisposable: Disposable? = null
    /**
     * Next index into NativeAdCache.homeAdsFirst for the first ad list; the three fields below do
     * the same for their own lists. Each wraps to 0 once it reaches its list's size. They are
     * fields, so they keep their values across pause and resume, and rotation picks up where it
     * stopped.
     */
    var homeAdFirstPosition = 0
    var homeAdSecondPosition = 0
    var homeAdThirdPosition = 0
    var homeAdFourthPosition = 0

    @JvmField
    var rewardDisposable: Disposable? = null

    /**
     * Notice popup currently open, if any. dismissNoticePopup closes and clears it, and
     * showNoticePopups replaces it with the next dialog.
     */
    var dialogNotice: NoticePopupDialog? = null
    /**
     * Set to true when startTimersCal sends the notice request; startTimersCal only sends one
     * while this is false.
     */
    var isRequestNoticeAd = false
    /**
     * Seconds left until the draw. updateDrawDate sets it from the clock, and every tick then
     * lowers it by one instead of rereading the clock.
     */
    var calcRemainSecond: Long = 0
    /**
     * Draw time in epoch seconds, taken from LottoData.lottoCalendar by updateDrawDate. It is the
     * end of the window over which the shown prize amount grows, and the divisor in that growth
     * needs it to be later than lottoStartDt.
     */
    var targetSecondsCal: Long = 0
    /**
     * Start of the growth window in epoch seconds: the lotto_dt_last of the entry that
     * subscribeLottoData picked.
     */
    var lottoStartDt: Long = 0
    /**
     * Set to five seconds before the draw time. From this moment on, the tick stops growing the
     * amount and shows its full value.
     */
    var lottoEndDt: Long = 0
    /**
     * Ticks counted since the last reset. Every 30th tick reloads the lotto data, and the end of a
     * countdown sets it back to 0.
     */
    var lottoTick = 0

    /**
     * Native ad shown at the top of the page. onResume destroys the old handle before taking a new
     * one from NativeAdCache, and onDestroyView destroys it when the view goes.
     */
    @JvmField
    var nativeAdHandle: AdLoadHandle? = null

    /**
     * These are lateinit, so onCreate must build them before onViewCreated attaches them to the
     * lists or the rotation calls setAd on them.
     */
    lateinit var homeAdAdapterFirst: HomeAdAdapter
    lateinit var homeAdAdapterSecond: HomeAdAdapter
    lateinit var homeAdAdapterThird: HomeAdAdapter
    lateinit var homeAdAdapterFourth: HomeAdAdapter

    /**
     * Ad dialog that startTimersCal opens when the ending feature is off; dismissHomeAdDialog
     * closes and clears it.
     */
    var dialogAd: HomeAdDialog? = null

    // MenuClickListener (Java) sets the page and screen a menu tile opens as these fields.
    @JvmField
    var shimmerLayoutId: Int = R.layout.shimmer_nativead_template_01
    @JvmField
    var targetActivity: Class<*> = MenuActivity::class.java

    /**
     * One listener instance serves every tappable tile that onViewCreated sets up.
     */
    val mOnClickListener = MenuClickListener(this, 0)
    val homeAdFirstCallback = AdItemCallback(this, 4)
    val homeAdSecondCallback = ClickDispatcher(this, 10)
    val homeAdThirdCallback = ClickListener(this, 4)
    val homeAdFourthCallback = AdItemCallback(this, 5)
    /**
     * onPause and onDestroyView remove all of its update and state listeners.
     */
    val mAnimatorCal = ValueAnimator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Logger2.log(TAG)

        // The toolbar flag is False while the fragment is created; onResume switches it to True.
        baseActivity().isToolbarWhite.setValue(BooleanEnum.False)
        homeAdAdapterFirst = HomeAdAdapter(homeAdFirstCallback)
        homeAdAdapterSecond = HomeAdAdapter(homeAdSecondCallback)
        homeAdAdapterThird = HomeAdAdapter(homeAdThirdCallback)
        homeAdAdapterFourth = HomeAdAdapter(homeAdFourthCallback)
    }

    override fun onDestroyView() {
        // Listeners, both dialogs and the native ad handle are released before the base class
        // tears down the view. The dialogs were built on baseActivity(), so dismissing them here
        // keeps them from staying on screen after the page's view is gone.
        mAnimatorCal.removeAllUpdateListeners()
        mAnimatorCal.removeAllListeners()
        dismissHomeAdDialog()
        dismissNoticePopup()
        // The field is not cleared here. onViewCreated sets it to null, so onResume does not call
        // destroy on this handle a second time.
        nativeAdHandle?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        Logger2.info("onPause")
        // Stops the one-second tick, the ad rotation timers, the session listeners and any pending
        // notice request. startTimersCal rebuilds all of them on the next resume.
        pauseDisposables().clear()

        mAnimatorCal.removeAllUpdateListeners()
        mAnimatorCal.removeAllListeners()

        // Starts loading a native ad for the Home placement while the page is paused, so onResume
        // can take it from NativeAdCache.
        NativeAdCache.preloadNativeAd(AdPlacement.Home)

        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Logger2.info("onResume")

        // isToolbarWhite goes True while the page is visible, and the options menu is rebuilt to
        // follow it.
        baseActivity().isToolbarWhite.setValue(BooleanEnum.True)
        baseActivity().invalidateOptionsMenu()

        // The old handle is released before it is replaced by a fresh one from the cache.
        nativeAdHandle?.destroy()

        val adLocation = AdPlacement.Home
        // When the cache hands back no handle, the field is null and the show step is skipped.
        nativeAdHandle = NativeAdCache.takeNativeAd(adLocation)
        nativeAdHandle?.show()

        Logger2.info("AdNativeAdStyleEnum.getEnumByCodeId(AppPreference.adNativeAdStyleHome) [" + AdLayout.fromValue(AppPreferences.INSTANCE.adNativeAdStyleHome) + "]")
        // Starts loading another Home native ad, reported through MainAdListener.
        NativeAdCache.loadNativeAd(MainAdListener(this), adLocation)

        // Resets the page and screen that MenuClickListener may have changed. reloadHome therefore
        // uses these defaults unless a tile sets them again after this resume.
        shimmerLayoutId = R.layout.shimmer_nativead_template_01
        targetActivity = MenuActivity::class.java

        // Rebuilds every timer and listener that onPause cleared, and restarts the countdown from
        // the real clock.
        startTimersCal()

        // Shows exactly one of view_home_cal and view_home_cal_none, chosen by the ending flag. A
        // view that is not found is skipped through the safe calls.
        if (EndingConfig.instance.isEndingAvailable) {
            getView()?.findViewById<RelativeLayout>(R.id.view_home_cal)?.run { visibility = View.VISIBLE }
            getView()?.findViewById<RelativeLayout>(R.id.view_home_cal_none)?.run { visibility = View.GONE }
        } else {
            getView()?.findViewById<RelativeLayout>(R.id.view_home_cal)?.run { visibility = View.GONE }
            getView()?.findViewById<RelativeLayout>(R.id.view_home_cal_none)?.run { visibility = View.VISIBLE }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A shimmer is added only while the ad area has no children, and only when the placement's
        // layout is not Dummy and its shimmer differs from the default template.
        if (requireView().findViewById<LinearLayoutCompat>(R.id.fragment_home_ll_ad_area).childCount == 0) {
            val adLayoutModification = NativeAdCache.getAdPlacement(AdPlacement.Home)
            if (adLayoutModification != AdLayout.Dummy && adLayoutModification.layoutIdShimmer != R.layout.shimmer_nativead_template_01) {
                requireView().findViewById<LinearLayoutCompat>(R.id.fragment_home_ll_ad_area).visibility = View.VISIBLE
                val container = requireView().findViewById<LinearLayoutCompat>(R.id.fragment_home_ll_ad_area)
                showAdShimmer(container, adLayoutModification.layoutIdShimmer)
            }
        }

        // Every tile below shares mOnClickListener, so each tap goes through the same listener
        // instance.
        val imageViewProfile = requireView().findViewById<AppCompatImageView>(R.id.iv_toolbar_home_photo)
        imageViewProfile.setOnClickListener(mOnClickListener)

        val imageLottoHelpPrize = requireView().findViewById<ConstraintLayout>(R.id.iv_home_rollet_help_prize)
        imageLottoHelpPrize.setOnClickListener(mOnClickListener)

        val imageLottoMoreInfo = requireView().findViewById<ConstraintLayout>(R.id.iv_home_rollet_more_info)
        imageLottoMoreInfo.setOnClickListener(mOnClickListener)

        val imageLottoHelp = requireView().findViewById<ConstraintLayout>(R.id.iv_home_rollet_help)
        imageLottoHelp.setOnClickListener(mOnClickListener)

        val imageMemberLevelHelp = requireView().findViewById<ConstraintLayout>(R.id.iv_issue_mine_level_help)
        imageMemberLevelHelp.setOnClickListener(mOnClickListener)

        val imagePointTransfer = requireView().findViewById<ConstraintLayout>(R.id.iv_home_more_point_transfer)
        imagePointTransfer.setOnClickListener(mOnClickListener)

        val imageCurrencyRegister = requireView().findViewById<ConstraintLayout>(R.id.iv_home_more_crypto_currency_register)
        imageCurrencyRegister.setOnClickListener(mOnClickListener)

        val imageCurrencyFaq = requireView().findViewById<ConstraintLayout>(R.id.iv_home_more_crypto_currency_faq)
        imageCurrencyFaq.setOnClickListener(mOnClickListener)

        val buttons = requireView().findViewById<ConstraintLayout>(R.id.ll_calculate_normal_wrap_btn)
        buttons.setOnClickListener(mOnClickListener)

        val homeCal = requireView().findViewById<RelativeLayout>(R.id.view_home_cal)
        homeCal.setOnClickListener(mOnClickListener)

        val homeCalNone = requireView().findViewById<RelativeLayout>(R.id.view_home_cal_none)
        homeCalNone.setOnClickListener(mOnClickListener)

        val imageCalAndCycle = requireView().findViewById<ConstraintLayout>(R.id.ll_calculate_cycle_wrap_btn)
        imageCalAndCycle.setOnClickListener(mOnClickListener)

        val imageCalAndCycleNone = requireView().findViewById<RelativeLayout>(R.id.ll_calculate_cycle_none_wrap_btn)
        imageCalAndCycleNone.setOnClickListener(mOnClickListener)

        val imageAll = requireView().findViewById<LinearLayoutCompat>(R.id.ll_home_more_all)
        imageAll.setOnClickListener(mOnClickListener)

        // Sends the first lotto request before any timer exists. Its reply fills the fields that
        // the tick reads.
        subscribeLottoData()

        val rvAdFirst = requireView().findViewById<RecyclerView>(R.id.rv_home_ad_first)
        if (rvAdFirst != null) {
            // Each list gets its own LinearLayoutManager, because one layout manager cannot be
            // attached to two RecyclerViews. A list missing from the layout is skipped.
            val layoutManager = LinearLayoutManager(baseActivity())
            layoutManager.isItemPrefetchEnabled = true
            rvAdFirst.layoutManager = layoutManager
            rvAdFirst.setHasFixedSize(true)
            rvAdFirst.adapter = homeAdAdapterFirst
        }

        val rvAdSecond = requireView().findViewById<RecyclerView>(R.id.rv_home_ad_second)
        if (rvAdSecond != null) {
            val layoutManager = LinearLayoutManager(baseActivity())
            layoutManager.isItemPrefetchEnabled = true
            rvAdSecond.layoutManager = layoutManager
            rvAdSecond.setHasFixedSize(true)
            rvAdSecond.adapter = homeAdAdapterSecond
        }

        val rvAdThird = requireView().findViewById<RecyclerView>(R.id.rv_home_ad_third)
        if (rvAdThird != null) {
            val layoutManager = LinearLayoutManager(baseActivity())
            layoutManager.isItemPrefetchEnabled = true
            rvAdThird.layoutManager = layoutManager
            rvAdThird.setHasFixedSize(true)
            rvAdThird.adapter = homeAdAdapterThird
        }

        val rvAdFourth = requireView().findViewById<RecyclerView>(R.id.rv_home_ad_fourth)
        if (rvAdFourth != null) {
            val layoutManager = LinearLayoutManager(baseActivity())
            layoutManager.isItemPrefetchEnabled = true
            rvAdFourth.layoutManager = layoutManager
            rvAdFourth.setHasFixedSize(true)
            rvAdFourth.adapter = homeAdAdapterFourth
        }

        // onDestroyView already destroyed the previous view's handle. Clearing the field here
        // keeps onResume from calling destroy on it again.
        nativeAdHandle = null

        val lnToken = requireView().findViewById<VibaTextView>(R.id.ln_minetoken)
        // Resolves the localized string, using the bundled resource as the fallback. The current
        // country's currency code replaces _value1_ and its localized symbol replaces _value2_,
        // and then the result is styled into the text view.
        val minetokenText = StringResolver.resolve(baseActivity(), R.string.SPLZ_PR_00256, getString(R.string.SPLZ_PR_00256))
        val replaceResult1 = minetokenText.replace("_value1_", CurrencyConverters.currentCountry.currencyCode)
        val replaceResult2 = replaceResult1.replace("_value2_", CurrencyConverters.currentCountry.currencyLocalizeSymbol)
        TextStyler.setStyledText(lnToken, replaceResult2)
    }

    /**
     * Closes and forgets the ad dialog; with no dialog open, only the null assignment has any
     * effect.
     */
    fun dismissHomeAdDialog() {
        dialogAd?.dismiss()
        dialogAd = null
    }

    /**
     * Closes and forgets the notice popup; with none open, only the null assignment has any
     * effect.
     */
    fun dismissNoticePopup() {
        dialogNotice?.dismiss()
        dialogNotice = null
    }

    /**
     * Fetches lotto data, writes it into LottoData and this fragment's fields, and finishes by
     * calling updateDrawDate. The request is kept both in disposables and in lottoDisposable.
     */
    fun subscribeLottoData() {
        // The source passed to Single.create produces the JsonObject handled in the success
        // callback.
        val api = Single.create(androidx.constraintlayout.core.state.c_2.B)
        // Both callbacks dispose lottoDisposable and hide the progress indicator. On success, the
        // top-level fields are the defaults and the items loop may replace them. A missing
        // top-level amount_total or amount_forward reads as 0. The chosen lotto_dt becomes
        // LottoData.lottoDt and, multiplied by 1000, lottoCalendar's time in milliseconds. The
        // chosen lotto_dt_last becomes lottoStartDt, and lottoEndDt becomes lottoDt minus 5.
        val compositeDisposable = api.subscribeBy(onError = { _ ->
            dispose(lottoDisposable)
            baseActivity().hideProgress()
        }, onSuccess = { jsonObject: JsonObject ->

            dispose(lottoDisposable)
            baseActivity().hideProgress()

            val curDt: Long = System.currentTimeMillis() / 1000
            var newLotto_dt: Long = jsonObject.get("lotto_dt").asLong
            var newLotto_time: String? = jsonObject.get("lotto_time").asString
            var newAmount_total: Long = jsonObject.get("amount_total")?.asLong ?: 0
            var newAmount_forward: Long = jsonObject.get("amount_forward")?.asLong ?: 0
            var newLotto_dt_last: Long = jsonObject.get("lotto_dt_last").asLong
            // The last item whose closing time has already passed wins
            for (tempJsonValue in jsonObject.get("items").asJsonArray) {
                // Example: with curDt 1000 and items whose lotto_dt_last values are 900, 950 and
                // 1100 in that order, the first two match in turn and the entry with 950 is kept.
                // When no item matches, the top-level values stay.
                if (curDt >= tempJsonValue.asJsonObject.get("lotto_dt_last").asLong) {
                    newLotto_dt = tempJsonValue.asJsonObject.get("lotto_dt").asLong
                    newLotto_time = tempJsonValue.asJsonObject.get("lotto_time").asString
                    newAmount_total = tempJsonValue.asJsonObject.get("amount_total").asLong
                    newAmount_forward = tempJsonValue.asJsonObject.get("amount_forward").asLong
                    newLotto_dt_last = tempJsonValue.asJsonObject.get("lotto_dt_last").asLong
                }
            }
            val xcToLottoAmount = jsonObject.get("xc_to_lotto_amount")?.asLong
            LottoData.lottoDt = newLotto_dt
            LottoData.amountTotal = newAmount_total
            LottoData.amountForward = newAmount_forward
            lottoStartDt = newLotto_dt_last

            val lottoDrawDt: Long = LottoData.lottoDt
            val epochSec = LottoData.lottoDt
            LottoData.lottoCalendar.timeInMillis = epochSec * 1000
            lottoEndDt = LottoData.lottoDt - 5
            updateDrawDate()
        })
        // The request is also tracked in disposables, apart from the timers that startTimersCal
        // clears, so only the page's view going cancels it.
        disposables.add(compositeDisposable)
        // Assigned after subscribeBy returns. A reply delivered during the subscribe call itself
        // therefore disposes the earlier request held here rather than this one.
        lottoDisposable = compositeDisposable
    }

    /**
     * Rebuilds all periodic work. It clears pauseDisposables() first, so calls from onResume and
     * from the tick itself never leave two one-second intervals running.
     */
    fun startTimersCal() {
        pauseDisposables().clear()
        // Recomputes targetSecondsCal and calcRemainSecond from the clock, so the countdown
        // restarts from the true remaining time after every pause and every finished draw.
        updateDrawDate()

        // The cached positions drive both the per-position ad requests below and the rotation
        // timers at the end of this method.
        val cacheAdItems = NativeAdCache.homeAdPositions
        val curDt: Long = System.currentTimeMillis() / 1000
        for (positionData in cacheAdItems) {
            // The holder is created before subscribing and filled in afterwards, so both handlers,
            // built with it, can reach the request they belong to.
            val disposable = Ref.ObjectRef<Disposable>()
            // One ad request per cached position, retried through RetryFlowableTransformer. The
            // requests go into NativeAdCache.compositeDisposable, not pauseDisposables(), so
            // onPause does not cancel them.
            val api = Single.create(AdTpCdSubscriber(positionData.positionType.codeId))
            val request = api.retryWhen(RetryFlowableTransformer.instance)
                    .subscribeBy(PendingRequestClearer(disposable), HomeAdItemsHandler(disposable, positionData))
            val container = NativeAdCache.compositeDisposable
            container.add(request)
            disposable.element = request
        }

        // The tick is delivered on the main thread because every step in it reads or writes views.
        pauseDisposables().add(Observable
                .interval(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { aLong ->
                    var calTimer = false
                    var seconds: Long
                    var minutes: Long
                    var hours: Long
                    var days: Long

                    // etcData is read fresh on every tick. hasCycleAuto decides which cycle button
                    // is visible and whether the cycle countdown is drawn.
                    val etcData = SessionController.etcData
                    if (etcData.hasCycleAuto === BooleanEnum.True) {
                        calTimer = true
                        getView()?.findViewById<ConstraintLayout>(R.id.ll_calculate_cycle_wrap_btn)?.run {
                            visibility = View.VISIBLE
                        }
                        getView()?.findViewById<RelativeLayout>(R.id.ll_calculate_cycle_none_wrap_btn)?.run {
                            visibility = View.GONE
                        }
                    } else {
                        calTimer = false
                        getView()?.findViewById<ConstraintLayout>(R.id.ll_calculate_cycle_wrap_btn)?.run {
                            visibility = View.GONE
                        }
                        getView()?.findViewById<RelativeLayout>(R.id.ll_calculate_cycle_none_wrap_btn)?.run {
                            visibility = View.VISIBLE
                        }
                    }
                    if (calTimer) {
                        // Splits the seconds left until cycleTimestampEnd into days, hours,
                        // minutes and seconds. For example, 90061 s gives 1 day and leaves 3661 s,
                        // which is 1 hour, 1 minute and 1 second, shown as 1:01:01:01.
                        var cycleRemainSecond = etcData.cycleTimestampEnd - System.currentTimeMillis() / 1000
                        days = cycleRemainSecond / (60 * 60 * 24)
                        cycleRemainSecond -= days * (60 * 60 * 24)
                        hours = cycleRemainSecond / (60 * 60)
                        cycleRemainSecond -= hours * (60 * 60)
                        minutes = cycleRemainSecond / 60
                        seconds = cycleRemainSecond % 60
                        val elapsedTime = intArrayOf(days.toInt(), hours.toInt(), minutes.toInt(), seconds.toInt())
                        if (etcData.hasCycleAuto === BooleanEnum.True) {
                            getView()?.findViewById<VibaTextView>(R.id.tv_cycle_info_time)?.setText(
                                    elapsedTime[0].toString() + ":" +
                                            String.format("%02d", elapsedTime[1]) + ":" +
                                            String.format("%02d", elapsedTime[2]) + ":" +
                                            String.format("%02d", elapsedTime[3])
                            )
                        } else {
                            getView()?.findViewById<VibaTextView>(R.id.tv_cycle_info_time)?.setText("0:00:00:00")
                        }
                    }
                    // calcRemainSecond drops by one per tick rather than being reread from the
                    // clock. updateDrawDate, run on each restart, realigns it with the real time.
                    lottoTick++
                    calcRemainSecond--
                    val remainSecond = calcRemainSecond
                    // Same split as the cycle timer. For example, 3725 s is 0 days, 1 hour, 2
                    // minutes and 5 seconds, shown as 0, 01, 02 and 05.
                    days = remainSecond / (60 * 60 * 24)
                    var restSecond = remainSecond - days * (60 * 60 * 24)
                    hours = restSecond / (60 * 60)
                    restSecond -= hours * (60 * 60)
                    minutes = restSecond / 60
                    seconds = restSecond % 60
                    // At zero or below, all four fields show zeros instead of the split values.
                    if (remainSecond > 0) {
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_day).setText(days.toString())

                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_hour).setText(String.format("%02d", hours))
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_min).setText(String.format("%02d", minutes))
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_sec).setText(String.format("%02d", seconds))
                    } else {
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_day).setText("0")
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_hour).setText("00")
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_min).setText("00")
                        requireView().findViewById<VibaTextView>(R.id.view_quote_remain_sec).setText("00")
                    }

                    // Until the draw closes, the shown amount grows with the time passed since lottoStartDt
                    var viewPoint: Long
                    var candidatePoint: Long
                    val tempCurDtMills: Long = System.currentTimeMillis() / 1000
                    // Example for the else branch: with amountForward 500 and amountTotal 864000,
                    // the shown total is 864500 from five seconds before the draw onward.
                    if (tempCurDtMills < lottoEndDt) {
                        viewPoint = LottoData.amountForward
                        // The grown share is amountTotal times the time passed, divided by the
                        // window length, with the integer division done last. For example, a total
                        // of 864000 over an 86400 s window grows by 10 per second, so 3600 s after
                        // the start the amount is amountForward + 36000. This needs
                        // targetSecondsCal to be greater than lottoStartDt.
                        candidatePoint = (tempCurDtMills - lottoStartDt) * LottoData.amountTotal /
                                (targetSecondsCal - lottoStartDt)
                    } else {
                        candidatePoint = LottoData.amountForward
                        viewPoint = LottoData.amountTotal
                    }
                    // Outside the growth window the two parts swap roles, so at the end the sum is
                    // amountForward plus amountTotal, the same value the growth reaches.
                    val totalPoint = candidatePoint + viewPoint
                    // While the sum is positive, the rotary animation is hidden and the formatted
                    // amount is shown. A zero or negative sum leaves these views unchanged, and a
                    // null formatter writes empty text.
                    if (0L < totalPoint) {
                        val rotary = getView()?.findViewById<LottieAnimationView>(R.id.iv_home_rotary)
                        if (rotary != null) rotary.visibility = View.INVISIBLE
                        val pointCover = getView()?.findViewById<VibaTextView>(R.id.view_home_bottom_point)
                        if (pointCover != null) pointCover.visibility = View.VISIBLE

                        val viewPointDecimal2 = getView()?.findViewById<VibaTextView>(R.id.view_home_bottom_point2)
                        if (viewPointDecimal2 != null) viewPointDecimal2.visibility = View.VISIBLE

                        val viewPoint2 = getView()?.findViewById<VibaTextView>(R.id.view_home_bottom_point)
                        if (viewPoint2 != null) {
                            viewPoint2.text = NumberFormats.numberFormat?.format(totalPoint) ?: ""
                        }
                    }
                    // End of the countdown: the amount is blanked and hidden, the rotary animation
                    // returns, the draw date is recomputed from LottoData, and the session is
                    // asked to refresh.
                    if (calcRemainSecond <= 0) {
                        val pointCover = getView()?.findViewById<VibaTextView>(R.id.view_home_bottom_point)
                        if (pointCover != null) {
                            pointCover.setText("0")
                            pointCover.visibility = View.INVISIBLE
                        }
                        val viewPointDecimal = getView()?.findViewById<VibaTextView>(R.id.view_home_bottom_point2)
                        if (viewPointDecimal != null) viewPointDecimal.visibility = View.INVISIBLE
                        val rotary = getView()?.findViewById<LottieAnimationView>(R.id.iv_home_rotary)
                        if (rotary != null) rotary.visibility = View.VISIBLE

                        updateDrawDate()

                        // Because lottoTick is reset here, the 30-tick check at the end of this
                        // tick also fires, so new lotto data is requested straight away.
                        lottoTick = 0
                        SessionController.sessionStatus.setValue(SessionAction.Refresh)

                        // Restarting disposes this interval and creates a new one. The rest of the
                        // current tick still runs once.
                        startTimersCal()
                    }

                    // Reload the lotto data every 30 ticks
                    if (lottoTick % 30 == 0) subscribeLottoData()
                })

        // These one-time writes show the current session values. The listeners further down
        // rewrite them when the session reports a change.
        var issueInfoId = getView()?.findViewById<VibaTextView>(R.id.tv_issue_mine_id)
        if (issueInfoId != null) {
            issueInfoId.text = SessionController.userData.userCode
        }

        var issueInfoAmount = getView()?.findViewById<VibaTextView>(R.id.tv_issue_mine_amount)
        if (issueInfoAmount != null) {
            // issueCurrMine is converted with toLong before formatting; when the formatter is
            // null, the text is left empty.
            issueInfoAmount.text = NumberFormats.numberFormat?.format(SessionController.etcData.issueCurrMine.toLong()) ?: ""
        }

        var pointAmount = getView()?.findViewById<VibaTextView>(R.id.tv_point_amount)
        if (pointAmount != null) {
            pointAmount.text = NumberFormats.numberFormat?.format(SessionController.pointData.remainPoint) ?: ""
        }

        // There are two display modes for the calculated amount. When
        // SessionController.initialized is true, lastAmount is shown as a single whole number.
        // Otherwise buildConverterData turns it into one or two amount and unit pairs.
        if (SessionController.initialized) {
            var view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
            if (view != null) {
                val lastAmount = SessionController.etcData.lastAmount
                // These settings are written into the numberFormatPoint held by NumberFormats, so
                // they stay on that formatter for every later use.
                NumberFormats.numberFormatPoint!!.maximumFractionDigits = 0
                NumberFormats.numberFormatPoint!!.minimumFractionDigits = 0
                NumberFormats.numberFormatPoint!!.isGroupingUsed = true
                view.text = NumberFormats.numberFormatPoint?.format(lastAmount) ?: ""
            }

            // In this mode the empty-calculation box is hidden whatever isCalcFinish says.
            val pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
            if (pointFinish != null) {
                pointFinish.visibility = View.GONE
            }

            // isCalcFinish True shows the amount and unit and hides the empty text; any other
            // value does the reverse. INVISIBLE is used, so the hidden views keep their space in
            // the layout.
            if (SessionController.etcData.isCalcFinish === BooleanEnum.True) {
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                if (view != null) {
                    view.visibility = View.INVISIBLE
                }
            }
            else {
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                if (view != null) {
                    view.visibility = View.INVISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                if (view != null) {
                    view.visibility = View.INVISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
            }
        } else {
            var amount = SessionController.etcData.lastAmount
            // pair[0] is read without a size check, so the converter must return at least one
            // pair.
            var pair = CurrencyConverters.buildConverterData(amount)
            var firstPair = pair[0]

            var view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
            if (view != null) {
                view.text = firstPair.amount
            }
            view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
            if (view != null) {
                view.text = firstPair.currencyNotation
            }

            if (SessionController.etcData.isCalcFinish === BooleanEnum.True) {
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                if (view != null) {
                    view.visibility = View.INVISIBLE
                }
            }
            else {
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                if (view != null) {
                    view.visibility = View.INVISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                if (view != null) {
                    view.visibility = View.INVISIBLE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                if (view != null) {
                    view.visibility = View.VISIBLE
                }
            }

            // With one pair, the second amount, its unit and the empty box are all gone. With two
            // pairs, the second pair's text is filled in first, and it is then shown, together
            // with the empty box, only when isCalcFinish is True.
            var pointFinish: LinearLayoutCompat?
            if (pair.size == 1) {
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                if (view != null) {
                    view.visibility = View.GONE
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                if (view != null) {
                    view.visibility = View.GONE
                }
                pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                if (pointFinish != null) {
                    pointFinish.visibility = View.GONE
                }
            }
            else {

                var secondPair = pair[1]

                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                if (view != null) {
                    view.visibility = View.VISIBLE
                    view.text = secondPair.amount
                }
                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                if (view != null) {
                    view.visibility = View.VISIBLE
                    view.text = secondPair.currencyNotation
                }

                if (SessionController.etcData.isCalcFinish !== BooleanEnum.True) {

                    pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                    if (pointFinish != null) {
                        pointFinish.visibility = View.GONE
                    }
                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                    if (view != null) {
                        view.visibility = View.GONE
                    }
                }
                else {
                    pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                    if (pointFinish != null) {
                        pointFinish.visibility = View.VISIBLE
                    }

                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                    if (view != null) {
                        view.visibility = View.VISIBLE
                    }
                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                    if (view != null) {
                        view.visibility = View.VISIBLE
                    }
                }
            }
        }


        // Session listeners live in pauseDisposables(), so they stop on pause and are subscribed
        // again on each resume.
        pauseDisposables().add(SessionController.userState.subject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { type ->
                    when (type) {
                        // Only Changed does any work. The state is set back to None once the view
                        // holds the new user code.
                        DataChangeType.Changed -> {
                            val issueInfoId = getView()?.findViewById<VibaTextView>(R.id.tv_issue_mine_id)
                            if (issueInfoId != null) {
                                issueInfoId.text = SessionController.userData.userCode
                            }
                            SessionController.userState.setValue(DataChangeType.None)
                        }
                        else -> {}
                    }
                })


        // Same pattern as the user listener: on Changed it rewrites tv_point_amount from
        // remainPoint and sets the state back to None.
        pauseDisposables().add(SessionController.pointState.subject.hide()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { type ->
                    when (type) {
                        DataChangeType.Changed -> {
                            val pointAmount = getView()?.findViewById<VibaTextView>(R.id.tv_point_amount)
                            if (pointAmount != null) {
                                pointAmount.text = NumberFormats.numberFormat?.format(SessionController.pointData.remainPoint) ?: ""
                            }
                            SessionController.pointState.setValue(DataChangeType.None)
                        }
                        else -> {}
                    }
                })


        // On Changed this repeats the balance, issue amount and profile updates for the new
        // etcData, then sets the state back to None.
        pauseDisposables().add(SessionController.etcState.subject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { type ->
                when (type) {
                    DataChangeType.Changed -> {
                        val issueInfoAmount = getView()?.findViewById<VibaTextView>(R.id.tv_issue_mine_amount)
                        if (issueInfoAmount != null) {
                            issueInfoAmount.text = NumberFormats.numberFormat?.format(SessionController.etcData.issueCurrMine.toLong()) ?: ""
                        }

                        // Loads the profile image center-cropped and then circle-cropped, with
                        // Glide's animations turned off, into the toolbar profile view.
                        Glide.with(baseActivity())
                            .load(SessionController.userData.profileImg).centerCrop().apply(RequestOptions.circleCropTransform())
                            .dontAnimate().into(requireView().findViewById<AppCompatImageView>(R.id.iv_toolbar_home_profile))

                        // Follows the same two display modes as startTimersCal. The one difference
                        // is that the initialized mode here formats lastAmount with numberFormat
                        // instead of numberFormatPoint.
                        if (SessionController.initialized) {
                            var view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                            if (view != null) {
                                view.text = NumberFormats.numberFormat?.format(SessionController.etcData.lastAmount) ?: ""
                            }

                            val pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                            if (pointFinish != null) {
                                pointFinish.visibility = View.GONE
                            }

                            if (SessionController.etcData.isCalcFinish === BooleanEnum.True) {
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                                if (view != null) {
                                    view.visibility = View.INVISIBLE
                                }
                            }
                            else {
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                                if (view != null) {
                                    view.visibility = View.INVISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                                if (view != null) {
                                    view.visibility = View.INVISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                }
                            }
                        } else {
                            var amount = SessionController.etcData.lastAmount
                            var pair = CurrencyConverters.buildConverterData(amount)
                            var firstPair = pair[0]

                            var view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                            if (view != null) {
                                view.text = firstPair.amount
                            }
                            view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                            if (view != null) {
                                view.text = firstPair.currencyNotation
                            }

                            if (SessionController.etcData.isCalcFinish === BooleanEnum.True) {
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                                if (view != null) {
                                    view.visibility = View.INVISIBLE
                                }
                            }
                            else {
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_amount)
                                if (view != null) {
                                    view.visibility = View.INVISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_unit)
                                if (view != null) {
                                    view.visibility = View.INVISIBLE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_1_empty)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                }
                            }

                            var pointFinish: LinearLayoutCompat?
                            if (pair.size == 1) {
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                                if (view != null) {
                                    view.visibility = View.GONE
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                                if (view != null) {
                                    view.visibility = View.GONE
                                }
                                pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                                if (pointFinish != null) {
                                    pointFinish.visibility = View.GONE
                                }
                            }
                            else {

                                var secondPair = pair[1]

                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                    view.text = secondPair.amount
                                }
                                view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                                if (view != null) {
                                    view.visibility = View.VISIBLE
                                    view.text = secondPair.currencyNotation
                                }

                                if (SessionController.etcData.isCalcFinish !== BooleanEnum.True) {
                                    pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                                    if (pointFinish != null) {
                                        pointFinish.visibility = View.GONE
                                    }
                                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                                    if (view != null) {
                                        view.visibility = View.GONE
                                    }
                                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                                    if (view != null) {
                                        view.visibility = View.GONE
                                    }
                                }
                                else {
                                    pointFinish = getView()?.findViewById<LinearLayoutCompat>(R.id.ll_home_roulette_calcamount_empty)
                                    if (pointFinish != null) {
                                        pointFinish.visibility = View.VISIBLE
                                    }

                                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_amount)
                                    if (view != null) {
                                        view.visibility = View.VISIBLE
                                    }
                                    view = getView()?.findViewById<VibaTextView>(R.id.tv_crypto_currency_2_unit)
                                    if (view != null) {
                                        view.visibility = View.VISIBLE
                                    }
                                }
                            }
                        }
                        // The state is reset only after the whole refresh above has run.
                        SessionController.etcState.setValue(DataChangeType.None)
                    }
                    else -> {}
                }
            })

        // With the ending feature off, every call opens a new HomeAdDialog after closing any
        // earlier one, and that includes the restart at the end of each countdown. With it on, the
        // notice request is sent instead, but only while isRequestNoticeAd is still false.
        if (!EndingConfig.instance.isEndingAvailable) {
            dismissHomeAdDialog()
            val homeAdDialog = HomeAdDialog(baseActivity(), DialogCallback(this, 4), MenuClickListener(this, 1))
            homeAdDialog.show()
            dialogAd = homeAdDialog
        } else if (!isRequestNoticeAd) {
            isRequestNoticeAd = true
            // The source runs on the io scheduler. The reply is handled on the main thread by
            // NoticeResponseHandler, and errors go to NoticeErrorHandler.
            val api = Single.create(androidx.constraintlayout.core.state.e_2.u)
            val disposable: Disposable = api
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(NoticeErrorHandler(this), NoticeResponseHandler(this))

            // Held in pauseDisposables(), so pausing before the reply cancels it.
            // isRequestNoticeAd stays true, so the request is not sent again.
            pauseDisposables().add(disposable)
            rewardDisposable = disposable
        }

        // For each cached position, its list shows an ad at once and then advances every
        // rollingInterval seconds. These timers sit in pauseDisposables(), so they stop on pause
        // and start again on resume.
        for (positionData in cacheAdItems) {
            when (positionData.positionType) {
                AdPositionType.First -> {
                    showNextHomeAdFirst()
                    // rollingInterval is in seconds; for example, a value of 5 gives a 5000 ms
                    // period.
                    pauseDisposables().add(Observable
                            .interval(positionData.rollingInterval * 1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { aLong -> showNextHomeAdFirst() })
                }
                AdPositionType.Second -> {
                    showNextHomeAdSecond()
                    pauseDisposables().add(Observable
                            .interval(positionData.rollingInterval * 1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { aLong -> showNextHomeAdSecond() })
                }
                AdPositionType.Third -> {
                    showNextHomeAdThird()
                    pauseDisposables().add(Observable
                            .interval(positionData.rollingInterval * 1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { aLong -> showNextHomeAdThird() })
                }
                AdPositionType.Fourth -> {
                    showNextHomeAdFourth()
                    pauseDisposables().add(Observable
                            .interval(positionData.rollingInterval * 1000L, TimeUnit.MILLISECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe { aLong -> showNextHomeAdFourth() })
                }
                else -> {}
            }

            // Sizes the position's RecyclerView to a 360:175 width-to-height ratio of the screen
            // width and makes it visible. For example, a 1080 px width gives 1080 * 175 / 360 =
            // 525 px. The multiplication comes first, so the integer division truncates only once.
            val rootView = getView()
            if (rootView != null) {
                val adView = rootView.findViewById<RecyclerView>(positionData.positionType.viewId)
                if (adView != null) {
                    val adLayoutParams = adView.layoutParams
                    adLayoutParams.height = AppSettings.instance.widthPixels * 175 / 360
                    adView.layoutParams = adLayoutParams
                    adView.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Round-robin over NativeAdCache.homeAdsFirst: with 3 ads the index goes 0, 1, 2 and then
     * wraps to 0. The wrap check runs before the read, so a list that shrank since the last call
     * restarts at 0. An empty list leaves the adapter unchanged.
     */
    fun showNextHomeAdFirst() {
        if (homeAdFirstPosition >= NativeAdCache.homeAdsFirst.size) {
            homeAdFirstPosition = 0
        }
        if (NativeAdCache.homeAdsFirst.size > 0) {
            homeAdAdapterFirst.setAd(NativeAdCache.homeAdsFirst[homeAdFirstPosition])
            homeAdFirstPosition++
        }
    }

    /**
     * Same rotation as showNextHomeAdFirst, over homeAdsFourth and the fourth adapter.
     */
    fun showNextHomeAdFourth() {
        if (homeAdFourthPosition >= NativeAdCache.homeAdsFourth.size) {
            homeAdFourthPosition = 0
        }
        if (NativeAdCache.homeAdsFourth.size > 0) {
            homeAdAdapterFourth.setAd(NativeAdCache.homeAdsFourth[homeAdFourthPosition])
            homeAdFourthPosition++
        }
    }

    /**
     * Same rotation as showNextHomeAdFirst, over homeAdsSecond and the second adapter.
     */
    fun showNextHomeAdSecond() {
        if (homeAdSecondPosition >= NativeAdCache.homeAdsSecond.size) {
            homeAdSecondPosition = 0
        }
        if (NativeAdCache.homeAdsSecond.size > 0) {
            homeAdAdapterSecond.setAd(NativeAdCache.homeAdsSecond[homeAdSecondPosition])
            homeAdSecondPosition++
        }
    }

    /**
     * Same rotation as showNextHomeAdFirst, over homeAdsThird and the third adapter.
     */
    fun showNextHomeAdThird() {
        if (homeAdThirdPosition >= NativeAdCache.homeAdsThird.size) {
            homeAdThirdPosition = 0
        }
        if (NativeAdCache.homeAdsThird.size > 0) {
            homeAdAdapterThird.setAd(NativeAdCache.homeAdsThird[homeAdThirdPosition])
            homeAdThirdPosition++
        }
    }


    /**
     * Clears disposables, which holds the lotto requests, and then calls replaceActivity. It
     * passes the page and screen that MenuClickListener last set, or the defaults that onResume
     * restored.
     */
    fun reloadHome() {
        disposables.clear()
        baseActivity().replaceActivity(shimmerLayoutId, targetActivity)
    }

    /**
     * Reads the draw time from LottoData.lottoCalendar, so it reflects whatever subscribeLottoData
     * last stored there. It also needs the view, because requireView throws when there is none.
     */
    fun updateDrawDate() {

        val showedDt = LottoData.lottoCalendar
        targetSecondsCal = (showedDt.timeInMillis / 1000)
        // Example: a draw at epoch second 1000090061, seen at 1000000000, gives calcRemainSecond
        // 90061.
        calcRemainSecond = (targetSecondsCal - (System.currentTimeMillis() / 1000))

        val textView = requireView().findViewById<VibaTextView>(R.id.view_home_bottom_drawtime)
        // The localized text's _value_ placeholder is replaced by the draw date in
        // YEAR_MONTH_DAY_TEXT form before styling.
        val dateString = StringResolver.resolve(baseActivity(), R.string.SPLZ_AP_00198, getString(R.string.SPLZ_AP_00198))

        TextStyler.setStyledText(textView, dateString.replace("_value_",
                DateTimeUtils.formatDate(
                        DateTimeUtils.DateFormatType.YEAR_MONTH_DAY_TEXT,
                        baseActivity(), showedDt.timeInMillis)))
    }

    /**
     * Takes the head of the list and removes it, so the list shrinks on every call. A skipped
     * notice recurses to the next one, and a shown dialog receives the remaining list for the next
     * step. An empty list does nothing.
     */
    fun showNoticePopups(arrNoticePopup: ArrayList<MainNoticeData>) {
        if (arrNoticePopup.size > 0) {
            val position = 0
            val builder = arrNoticePopup[position]
            arrNoticePopup.removeAt(position)

            val key = builder.mainNoticeNo.toString()
            var lastDt: Long = 0
            try {
                // The stored value is a millisecond timestamp kept per mainNoticeNo. A missing key
                // reads as 0, and a stored value of the wrong type is overwritten with 0, so in
                // both cases the notice counts as never shown.
                val isDt = NoticeStore.prefs.getLong("_noticePopupTimestamp_" + key, 0)
                lastDt = isDt
            } catch (e: ClassCastException) {
                NoticeStore.putTimestamp(key, 0)
            } catch (e: NullPointerException) {
                NoticeStore.putTimestamp(key, 0)
            }

            val nowCalendar = Calendar.getInstance()
            val curDt = nowCalendar.timeInMillis
            // Compares whole days since the last showing with mainNoticeWatchDaysTerm. Example
            // with a term of 1: shown 30 hours ago gives 108000 s, which is 1 day, so it shows;
            // shown 20 hours ago gives 72000 s, which is 0 days, so it is skipped.
            val diffDt = (curDt - lastDt) / 1000

            val showAdDt = diffDt / 86400
            val isShowAd: Boolean = (showAdDt >= AppPreferences.INSTANCE.mainNoticeWatchDaysTerm.toInt())
            if (isShowAd) {

                dismissNoticePopup()
                // The same curDt used for the day check is handed to NoticeClickListener, together
                // with the notice and the remaining list.
                val noticeDialog = NoticePopupDialog(
                    baseActivity(),
                    NoticeType.Main,
                    builder.imgUrl,
                    NoticeEventListener(builder, this, 2),
                    PopupClickListener(this, arrNoticePopup, 0),
                    NoticeClickListener(builder, curDt, this, arrNoticePopup)
                )
                noticeDialog.show()
                dialogNotice = noticeDialog
            } else {
                showNoticePopups(arrNoticePopup)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * TAG is the class's simple name, logged by onCreate.
     */
    companion object {
        @JvmField
        val TAG: String = HomeFragment::class.java.simpleName
    }
}
