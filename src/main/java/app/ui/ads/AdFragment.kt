/*
 * Runs the popup ad page. onViewCreated wires three buttons to one ClickListener and finishes the
 * activity when closeSubject turns False. onResume fills the ad slot from the ad held ahead or
 * starts a load through AdItem with MediumAdListener, and updateAdLayout shows the frame once the
 * slot has a child. onDestroy releases both held ads and the slot handle.
 */
package app.ui.ads

import adcore.AdItem
import adunits.AdLoadHandle
import analytics.AnalyticsEvent
import analytics.GlobalAosEvent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.base.BaseActivity
import app.base.BaseFragment
import app.state.StateHolder
import com.ixsalor.z7.R
import com.sv.framework.multilingual.VibaTextView
import geo.country.BooleanEnum
import loading.LoadListener
import tracking.AnalyticsLogger

/**
 * The popup ad: a medium ad with its network's name and a close button, the popup's own close
 * button and a "stop" (or, outside stop mode, "off") button that asks before the popups are
 * switched off. A shown ad was either loaded for this showing (loadedAd) or loaded ahead
 * (cachedAd); one is loaded ahead for the next showing. closeSubject says False when the popup
 * closes and True when only the ad was closed; the popup screen closes on False.
 */
class AdFragment : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_ad

    override val hostActivity: BaseActivity
        get() = baseActivity()

    @JvmField
    var cachedAd: AdItem? = null

    @JvmField
    var loadedAd: AdItem? = null

    /** Whether the ad on screen is loadedAd (true) or cachedAd (false). */
    @JvmField
    var usingLoadedAd = true

    /** Stop mode (argument ARG_STOP_MODE): the button stops the popups instead of turning them off. */
    @JvmField
    var isStopMode = false

    @JvmField
    val closeSubject = StateHolder(BooleanEnum.False)

    /** Told when the popup's ad is in (the ending screens tell LottoService). */
    @JvmField
    var loadListener: LoadListener? = null

    /** The popup's native ad slot handle; it holds no ad until one is taken for it. */
    @JvmField
    var adHandle = AdLoadHandle()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing argument bundle or a missing key both mean normal mode.
        isStopMode = arguments?.getBoolean(ARG_STOP_MODE) ?: false
        // One listener instance serves all three buttons.
        val buttons = ClickListener(this, 0)
        for (id in intArrayOf(R.id.fragment_ad_iv_close, R.id.fragment_ad_iv_rect_close, R.id.fragment_ad_tv_stop)) {
            findCachedView(id)?.setOnClickListener(buttons)
        }
        // The first value is the initial one; every later one is a close.
        disposables.add(closeSubject.subject.skip(1).subscribe { closed ->
            if (closed == BooleanEnum.False) {
                baseActivity().finish()
            }
        })
        AnalyticsLogger.logEvent(requireContext(), AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2))
    }

    override fun onResume() {
        super.onResume()
        // Without the slot view there is nothing to fill, so neither load below starts.
        val slot = findCachedView(R.id.fragment_ad_rl_ad) as RelativeLayout? ?: return
        // An ad already in the slot stays across pauses; only an empty slot is filled.
        if (slot.childCount == 0) {
            val cached = cachedAd
            if (cached != null && cached.isLoaded()) {
                slot.addView(cached.view)
                setAdName(cached.network.name)
                usingLoadedAd = false
                updateAdLayout()
            } else {
                // The held ad is missing or still loading, so a new AdItem is loaded with false
                // instead.
                AdItem(MediumAdListener(this), false).load(requireContext(), AD_SPACE)
            }
        }
        // Trace: on a first showing with nothing held, the slot is empty and cachedAd is null, so
        // two loads start, one with false above and one with true here. When cachedAd was shown
        // above, it is still non-null, so no second load starts.
        if (cachedAd == null) {
            AdItem(MediumAdListener(this), true).load(requireContext(), AD_SPACE)
        }
    }

    override fun onDestroy() {
        // Both ads and the handle are destroyed before super.onDestroy. The fields are nulled so
        // that destroyed ads are not reused.
        loadedAd?.destroy()
        loadedAd = null
        cachedAd?.destroy()
        cachedAd = null
        adHandle.destroy()
        super.onDestroy()
    }

    fun setAdName(name: String) {
        (findCachedView(R.id.fragment_ad_tv_ad_name) as VibaTextView?)?.text = name
    }

    /** The ad's frame shows while an ad is in it. */
    fun updateAdLayout() {
        val slot = findCachedView(R.id.fragment_ad_rl_ad) as RelativeLayout? ?: return
        val frame = findCachedView(R.id.fragment_ad_cl_rect) as ConstraintLayout? ?: return
        frame.visibility = if (slot.childCount > 0) View.VISIBLE else View.GONE
        // Every call with a filled slot logs the event and calls loadListener again, so calling
        // twice reports twice.
        if (slot.childCount > 0) {
            AnalyticsLogger.logEvent(requireContext(), AnalyticsEvent(GlobalAosEvent.v24_global_aos_popup_level2_rect))
            loadListener?.onLoadFinish()
        }
    }

    companion object {

        /** Boolean argument: the popup is in stop mode. */
        const val ARG_STOP_MODE = "AdFragment.stopMode"

        /** The ad space the popup's medium ads are asked for under. */
        const val AD_SPACE = "PopupAd"
    }
}
