/*
 * Packs many one-argument callbacks into one Consumer class. Each instance captures a target and a
 * kind number, and accept routes the accepted object together with that target to the call chosen
 * by kind. The calls are static SDK helpers, listener callbacks or setters on VAST model builders,
 * and the casts make kind, target type and argument type a fixed triple.
 */
package app.wiring;

import android.view.View;

import com.smaato.sdk.banner.injections.BannerModuleInterface;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.mvvm.view.ViewVisibilityObserver;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialRequestError;
import com.smaato.sdk.nativead.injections.NativeModuleInterface;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.richmedia.mraid.bridge.ErrorListener;
import com.smaato.sdk.richmedia.mraid.bridge.MraidJsProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAudioVolumeLevel;
import com.smaato.sdk.richmedia.mraid.exception.MraidException;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.AdParameters;
import com.smaato.sdk.video.vast.model.Companion;
import com.smaato.sdk.video.vast.model.CompanionAds;
import com.smaato.sdk.video.vast.model.Icon;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.Verification;
import com.smaato.sdk.video.vast.model.ViewableImpression;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class ActionConsumer implements Consumer {

    /**
     * Values 0 to 21 select a case; every other value, negative ones included, takes the default
     * branch.
     */
    public final int kind;
    /**
     * The receiver or first argument for most kinds; in case 5 it is the argument passed to the
     * accepted listener.
     */
    public final Object target;

    // The kind selects which action is applied to the captured target and the accepted object.
    @Override
    public final void accept(Object object) {
        // If a kind is paired with a target or object of another type, the cast throws
        // ClassCastException before any call is made.
        switch (kind) {
            case  0: BannerModuleInterface.a((BannerModuleInterface) target, (DiRegistry) object); break;
            case  1: ((BannerView.EventListener) target).onAdImpression((BannerView) object); break;
            case  2: ActivityLifecycle.e((ActivityLifecycle) target, (Lifecycle.Observer) object); break;
            case  3: LifecycleAdapter.b((LifecycleAdapter) target, (Lifecycle.Observer) object); break;
            case  4: ViewVisibilityObserver.a((ViewVisibilityObserver) target, (View) object); break;
            // Roles are reversed here: the accepted object is the listener, and the captured
            // target is the error delivered to it.
            case  5: ((EventListener) object).onAdFailedToLoad((InterstitialRequestError) target); break;
            case  6: NativeModuleInterface.e((NativeModuleInterface) target, (DiRegistry) object); break;
            case  7: NativeAdRendererImpl.b((NativeAdRendererImpl) target, (RichMediaAdContentView) object); break;
            case  8: MraidJsProperties.d((MraidException) target, (ErrorListener) object); break;
            case  9: MraidInteractor.E((MraidAudioVolumeLevel) target, (MraidInteractor.Callback) object); break;
            case 10: ((MraidInteractor) target).handleExpand((String) object); break;
            case 11: RichMediaHtmlUtils.b((StringBuilder) target, (Integer) object); break;
            case 12: RichMediaAdContentView.i((RichMediaAdContentView) target, (com.smaato.sdk.richmedia.widget.d_2) object); break;
            // Cases 13 to 20 each set one builder field from the accepted value, so one instance
            // can be fed successive values for the same builder.
            case 13: ((AdParameters.Builder) target).setXmlEncoded((Boolean) object); break;
            case 14: ((CompanionAds.Builder) target).setRequired((CompanionAds.Required) object); break;
            case 15: ((Companion.Builder) target).setApiFramework((String) object); break;
            case 16: ((Icon.Builder) target).setDuration((String) object); break;
            case 17: ((StaticResource.Builder) target).setUri((String) object); break;
            case 18: ((Verification.Builder) target).setVendor((String) object); break;
            case 19: ((ViewableImpression.Builder) target).setId((String) object); break;
            case 20: ((Wrapper.Builder) target).setFollowAdditionalWrappers((Boolean) object); break;
            case 21: {
                // Duration and volume are read from the player at accept time, so they reflect its
                // state when the value arrives, not when this consumer was built.
                final VideoPlayer videoPlayer = (VideoPlayer) target;
                ((com.smaato.sdk.video.vast.vastplayer.b_2.a_2) object).f(videoPlayer.getDuration(), videoPlayer.getCurrentVolume());
                break;
            }
            // Catches kind 22 and any unlisted value, handing the exception to the element
            // presenter's onError.
            default: ((VastElementPresenterImpl) target).onError((VastElementException) object);
        }
    }

    /**
     * The same target with different kinds yields consumers that make unrelated calls, so kind
     * must match the target's type.
     */
    public ActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
