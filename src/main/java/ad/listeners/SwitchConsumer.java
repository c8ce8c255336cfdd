/*
 * Packs many unrelated one-argument callbacks into one Consumer class. The constructor fixes a
 * target object and a kind number, and each accept call routes the incoming value, together with
 * the target, to the action chosen by kind. The target and value are cast to the types that kind
 * expects, so a mismatched pair fails at runtime with ClassCastException. Some kinds call a static
 * helper on the target's class, while others call a listener method or a builder setter directly.
 */
package ad.listeners;

import android.view.View;

import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.openmeasurement.DiOMLayer;
import com.smaato.sdk.core.openmeasurement.ViewabilityPlugin;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.iahb.SmaatoSdkInAppBidding;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidExposureProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidStateMachineFactory;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.VastEvent;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VastVideoPlayerPresenter;
import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class SwitchConsumer implements Consumer {
    /**
     * Object bound at construction and used by every accept call; its required type depends on
     * kind.
     */
    public final Object target;
    /**
     * Selects the branch in accept: 0 to 23 have explicit cases, and every other value, including
     * 24 and negatives, goes to the default branch.
     */
    public final int kind;

    public SwitchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        // No case falls through, because each returns after one action, so a single accept
        // performs exactly one call.
        switch (this.kind) {
            case 0:
                // Kinds 0 to 2 pass a lifecycle object as target and the observer as value to that
                // lifecycle class's static helper.
                ActivityLifecycle.b((ActivityLifecycle)this.target, (Lifecycle.Observer)value);
                return;
            case 1:
                AndroidXLifecycle.a((AndroidXLifecycle)this.target, (Lifecycle.Observer)value);
                return;
            case 2:
                LifecycleAdapter.a((LifecycleAdapter)this.target, (Lifecycle.Observer)value);
                return;
            case 3:
                OMTrackingRemoteSource.a((View)this.target, (ViewabilityTracker)value);
                return;
            case 4:
                SmaatoSdkRepository.p((Consumer)this.target, (Throwable)value);
                return;
            case 5:
                ViewVisibilityObserver.b((ViewVisibilityObserver)this.target, (View)value);
                return;
            case 6:
                DiOMLayer.b((DiRegistry)this.target, (ViewabilityPlugin)value);
                return;
            case 7:
                SmaatoSdkInAppBidding.a((AtomicReference)this.target, (String)value);
                return;
            case 8:
                // Here the ad is the bound target and the listener arrives as value. Kind 10 is
                // the reverse: the listener is bound and the ad is passed in.
                InterstitialAd ad = (InterstitialAd)this.target;
                ((EventListener)value).onAdImpression(ad);
                return;
            case 9:
                InterstitialCsmAdLoader.a((Map)this.target, (String)value);
                return;
            case 10:
                ((EventListener)this.target).onAdOpened((InterstitialAd)value);
                return;
            case 11:
                RewardedAdEventListenerNotifications.c((RewardedAdEventListenerNotifications)this.target, (com.smaato.sdk.rewarded.EventListener)value);
                return;
            case 12:
                ((com.smaato.sdk.rewarded.EventListener)this.target).onAdReward((RewardedInterstitialAd)value);
                return;
            case 13:
                MraidInteractor.z((MraidStateMachineFactory.State)this.target, (MraidInteractor.Callback)value);
                return;
            case 14:
                MraidInteractor.w((MraidExposureProperties)this.target, (MraidInteractor.Callback)value);
                return;
            case 15:
                MraidPresenterImpl.c((MraidPresenterImpl)this.target, (RichMediaAdContentView)value);
                return;
            case 16:
                ((RichMediaAdContentView.Callback)this.target).onUseCustomClose((Boolean)value);
                return;
            case 17:
                ((AdParameters.Builder)this.target).setParameters((String)value);
                return;
            case 18:
                ((InLine.Builder)this.target).setAdServingId((String)value);
                return;
            case 19:
                ((Tracking.Builder)this.target).setVastEvent((VastEvent)value);
                return;
            case 20:
                ((UniversalAdId.Builder)this.target).setIdRegistry((String)value);
                return;
            case 21:
                ((Verification.Builder)this.target).setVerificationParameters((String)value);
                return;
            case 22:
                ((Wrapper.Builder)this.target).setAllowMultipleAds((Boolean)value);
                return;
            case 23:
                VastVideoPlayerPresenter.b((VastVideoPlayerPresenter)this.target, (VastVideoAdPlayerView)value);
                return;
            default:
                // The default branch handles kind 24 and any unlisted kind, treating the target as
                // a VastElementView.
                VastElementView.e((VastElementView)this.target, (VastElementPresenter)value);
        }
    }
}
