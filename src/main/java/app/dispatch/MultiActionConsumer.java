/*
 * Another target-plus-kind Consumer: accept() casts the captured target and its single argument
 * for the branch chosen by kind and forwards them. Branches cover banner errors, interstitial and
 * rewarded notifications, lifecycle observers, MRAID helpers, VAST builder setters and two surface
 * cases. Kinds 0 to 23 are matched explicitly, and every other kind runs the default branch, which
 * reports a destroyed surface.
 */
package app.dispatch;

import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.mvvm.viewmodel.SmaatoSdkViewModel;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.nativead.view.NativeAdRendererImpl;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.rewarded.model.csm.RewardedCsmAdLoader;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.JavaScriptResource;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import java.util.Map;

public final class MultiActionConsumer implements Consumer {
    // Selects which action accept() performs on target.
    public final int kind;
    /**
     * Captured once and reused on every accept() call; case 8 expects a Map, case 13 a
     * StringBuilder and case 23 a Surface.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                BannerViewModel.i((BannerViewModel) target, (Throwable) value);
                return;
            }
            // Kinds 1 and 2 hand the captured lifecycle and the incoming observer to static
            // helpers a and e on the lifecycle classes.
            case 1: {
                ActivityLifecycle.a((ActivityLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 2: {
                AndroidXLifecycle.e((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 3: {
                ImageAdContentView.a((View) target, (View.OnClickListener) value);
                return;
            }
            case 4: {
                SmaatoSdkViewModel.d((SmaatoSdkViewModel) target, (String) value);
                return;
            }
            case 5: {
                // Target is the ad and the listener arrives as the value, so onAdClosed is
                // reported for the captured ad.
                final InterstitialAd ad = (InterstitialAd) this.target;
                ((EventListener) value).onAdClosed(ad);
                return;
            }
            case 6: {
                EventListenerNotifications.g((EventListenerNotifications) target, (EventListener) value);
                return;
            }
            case 7: {
                NativeAdRendererImpl.c((NativeAdRendererImpl) target, (RichMediaAdContentView) value);
                return;
            }
            case 8: {
                RewardedCsmAdLoader.b((Map) target, (String) value);
                return;
            }
            case 9: {
                RewardedAdEventListenerNotifications.a((RewardedAdEventListenerNotifications) target, (com.smaato.sdk.rewarded.EventListener) value);
                return;
            }
            case 10: {
                ((com.smaato.sdk.rewarded.EventListener) target).onAdStarted((RewardedInterstitialAd) value);
                return;
            }
            case 11: {
                MraidInteractor.f((MraidOrientationProperties) target, (MraidInteractor.Callback) value);
                return;
            }
            case 12: {
                // Target must be a Whatever instance and the value a Consumer; a mismatch fails
                // the cast before the helper runs.
                MraidPresenterImpl.k((Whatever) target, (Consumer) value);
                return;
            }
            case 13: {
                RichMediaHtmlUtils.c((StringBuilder) target, (Boolean) value);
                return;
            }
            case 14: {
                final ResizeManager manager = (ResizeManager) this.target;
                ((com.smaato.sdk.richmedia.widget.ResizeManager.Listener) value).onResized(manager.d.getCloseButton());
                return;
            }
            case 15: {
                VideoModuleInterface.C((VideoModuleInterface) target, (DiRegistry) value);
                return;
            }
            // Kinds 16 to 22 each set one field on a VAST model builder from the incoming value.
            case 16: {
                ((Ad.Builder) target).setSequence((Integer) value);
                return;
            }
            case 17: {
                ((AdSystem.Builder) target).setServerName((String) value);
                return;
            }
            case 18: {
                ((Creative.Builder) target).setId((String) value);
                return;
            }
            case 19: {
                ((JavaScriptResource.Builder) target).setApiFramework((String) value);
                return;
            }
            case 20: {
                ((MediaFile.Builder) target).setUrl((String) value);
                return;
            }
            case 21: {
                ((Tracking.Builder) target).setUrl((String) value);
                return;
            }
            case 22: {
                ((UniversalAdId.Builder) target).setValue((String) value);
                return;
            }
            case 23: {
                // Here the Surface is captured and the b_2 instance arrives as the value, the
                // reverse of the usual target-first pattern.
                VideoPlayerView.b((Surface) target, (com.smaato.sdk.video.vast.vastplayer.b_2) value);
                return;
            }
            // Kind 24 and any unmatched kind, such as -1, land here.
            default: {
                final SurfaceHolder holder = (SurfaceHolder) target;
                final VastSurfaceHolder.OnSurfaceDestroyedListener onSurfaceDestroyedListener = (VastSurfaceHolder.OnSurfaceDestroyedListener) value;
                final Surface surface = holder.getSurface();
                // With no surface from the holder, the destroyed listener is not called.
                if (surface != null) {
                    onSurfaceDestroyedListener.onSurfaceDestroyed(surface);
                }
            }
        }
    }

    /**
     * Argument order is target then kind, the same as DispatchConsumer and DelegatingConsumer.
     */
    public MultiActionConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

}
