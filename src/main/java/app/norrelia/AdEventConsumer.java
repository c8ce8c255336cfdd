/*
 * Acts as one Smaato SDK Consumer type whose kind value picks one of 28 actions, cases 0–26 plus a
 * default. Each action combines the object stored at construction with the value passed to accept.
 * It either calls a static SDK method with both, notifies an ad listener, sets one field on a VAST
 * model builder, or hides a view with an animation. Both objects are cast to the types that kind
 * expects, so a mismatch only shows up as a ClassCastException when accept runs.
 */
package app.norrelia;

import android.os.Handler;
import android.view.Surface;

import com.smaato.sdk.banner.model.csm.BannerCsmAdLoader;
import com.smaato.sdk.core.browser.SmaatoSdkBrowserActivity;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.injections.CoreModuleInterface;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ProcessLifecycleOwner;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.injections.InterstitialModuleInterface;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.utils.AnimationHelper;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.Advertiser;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.VastBeacon;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.vastplayer.b_2;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.util.Map;

public final class AdEventConsumer implements Consumer {

    /**
     * Chooses the action in accept; any value outside 0–26, including negatives, takes the default
     * branch.
     */
    public final int kind;

    /**
     * Its runtime type depends on kind: a Map, a view model, a listener, a builder, a Surface, a
     * Boolean and others, so it must be paired with the matching kind.
     */
    public final Object target;

    /**
     * No check ties target to kind here; a wrong pairing is reported only on the first accept.
     */
    public AdEventConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch(this.kind) {
            // Kinds 0–7 pass target and obj to a static SDK method; the argument roles vary, for
            // example kind 6 has a Consumer as target and kind 7 has a Boolean as target with the
            // Consumer coming in as obj.
            case 0:
                BannerCsmAdLoader.a((Map) this.target, (String) obj);
                return;
            case 1:
                SmaatoSdkBrowserActivity.b((SmaatoSdkBrowserActivity) this.target, (com.smaato.sdk.core.browser.a_2) obj);
                return;
            case 2:
                CoreModuleInterface.F((CoreModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 3:
                AndroidXLifecycle.b((AndroidXLifecycle) this.target, (Lifecycle.Observer) obj);
                return;
            case 4:
                LifecycleAdapter.c((LifecycleAdapter) this.target, (Lifecycle.Observer) obj);
                return;
            case 5:
                ProcessLifecycleOwner.b((ProcessLifecycleOwner) this.target, (android.os.Handler) obj);
                return;
            case 6:
                SmaatoSdkRepository.k((Consumer) this.target, (AdResponse) obj);
                return;
            case 7:
                SmaatoSdkViewModel.e((Boolean) this.target, (Consumer) obj);
                return;
            // Here obj is the listener and target is the ad, which is the reverse of kind 11,
            // where target is the listener and obj the ad.
            case 8:
                ((EventListener) obj).onAdOpened((InterstitialAd) this.target);
                return;
            case 9:
                InterstitialModuleInterface.a((InterstitialModuleInterface) this.target, (DiRegistry) obj);
                return;
            case 10:
                com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications.f((EventListenerNotifications) this.target, (EventListener) obj);
                return;
            case 11:
                ((EventListener) this.target).onAdLoaded((InterstitialAd) obj);
                return;
            case 12:
                // The rewarded-ad listener type is written fully qualified because the imported
                // EventListener name refers to the interstitial one.
                com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications.i((RewardedAdEventListenerNotifications) this.target, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 13:
                ((com.smaato.sdk.rewarded.EventListener) this.target).onAdClicked((RewardedInterstitialAd) obj);
                return;
            case 14:
                // Target is the exception and obj the error listener that receives it through the
                // static helper.
                MraidJsProperties.c((MraidException) this.target, (ErrorListener) obj);
                return;
            case 15:
                MraidInteractor.x((MraidInteractor) this.target, (MraidInteractor.Callback) obj);
                return;
            case 16:
                MraidPresenterImpl.m((MraidPresenterImpl) this.target, (Whatever) obj);
                return;
            case 17:
                ((Ad.Builder) this.target).setConditionalAd((Boolean) obj);
                return;
            case 18:
                ((Advertiser.Builder) this.target).setId((String) obj);
                return;
            case 19:
                ((Creative.Builder) this.target).setSequence((Integer) obj);
                return;
            case 20:
                ((Extension.Builder) this.target).setType((String) obj);
                return;
            case 21:
                ((Icon.Builder) this.target).setYPosition((String) obj);
                return;
            case 22:
                ((InLine.Builder) this.target).setDescription((String) obj);
                return;
            case 23:
                ((JavaScriptResource.Builder) this.target).setBrowserOptional((String) obj);
                return;
            case 24:
                ((VastBeacon.Builder) this.target).setId((String) obj);
                return;
            case 25:
                // Target here is a Surface rather than a view, and obj carries the player-side
                // object.
                com.smaato.sdk.video.vast.vastplayer.VideoPlayerView.d((Surface) this.target, (b_2) obj);
                return;
            case 26:
                ((VastElementPresenterImpl) this.target).onError((VastElementException) obj);
                return;
            default:
                ((AnimationHelper) this.target).hideWithAnim((VastElementView) obj);
                return;
        }
    }
}
