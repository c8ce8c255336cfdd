/*
 * Packs a captured target and a kind code into a Consumer whose accept() runs one of twenty-nine
 * branches on the target and its argument. Most branches cast both objects and forward them to a
 * static helper, a listener callback or a VAST builder setter. A few run inline steps, such as
 * case 2, which builds a PairConsumer and hands it on. The constructor sits after accept() but
 * sets the same two final fields that every branch reads.
 */
package app.dispatch;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.browser.a_2$a;
import com.smaato.sdk.core.di.DiRegistry;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;
import com.smaato.sdk.richmedia.injections.RichMediaLightModuleInterface;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidLocationProperties;
import com.smaato.sdk.richmedia.mraid.dataprovider.PlacementType;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.framework.VideoModuleInterface;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.model.AdSystem;
import com.smaato.sdk.video.vast.model.Delivery;
import com.smaato.sdk.video.vast.model.MediaFile;
import com.smaato.sdk.video.vast.model.Tracking;
import com.smaato.sdk.video.vast.model.UniversalAdId;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.tracking.VastEventTrackerCreator;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;
import com.smaato.sdk.video.vast.vastplayer.system.SystemMediaPlayer;

import java.util.LinkedList;

public final class DispatchConsumer implements Consumer {
    // Selects which action accept() performs on target.
    public final int kind;
    /**
     * Receiver or argument depending on kind; in case 19 it is a String, in case 27 a Tracking
     * instance.
     */
    public final Object target;

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                BannerViewModel.m((BannerViewModel) target, (AdRequest) value);
                return;
            }
            case 1: {
                ((BannerView.EventListener) target).onAdTTLExpired((BannerView) value);
                return;
            }
            case 2: {
                final a_2$a that = (a_2$a) target;
                final String s = (String) value;
                // The callback and URL are captured in a PairConsumer of kind 1, which is the
                // branch that logs the redirect; it is passed together with that.this$0.f to
                // Objects.onNotNull.
                Objects.onNotNull(that.this$0.f, new PairConsumer(that, s, 1));
                return;
            }
            case 3: {
                // Kinds 3 to 6 give the captured lifecycle and the incoming observer to a static
                // helper on that lifecycle's class; the helpers differ from those
                // DelegatingConsumer calls for the same classes.
                ActivityLifecycle.d((ActivityLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 4: {
                AndroidXLifecycle.f((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 5: {
                LifecycleAdapter.e((LifecycleAdapter) target, (Lifecycle.Observer) value);
                return;
            }
            case 6: {
                ViewLifecycle.b((ViewLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 7: {
                // Target holds the ad and the value is the listener, so one instance can report
                // clicks on the same ad to several listeners.
                final InterstitialAd ad = (InterstitialAd) this.target;
                ((EventListener) value).onAdClicked(ad);
                return;
            }
            case 8: {
                InterstitialAdActivity.c((InterstitialAdActivity) target, (Boolean) value);
                return;
            }
            case 9: {
                InterstitialAdBaseViewModel.g((InterstitialAdBaseViewModel) target, (Throwable) value);
                return;
            }
            case 10: {
                NativeAdViewModel.g((NativeAdViewModel) target, (Throwable) value);
                return;
            }
            case 11: {
                ((com.smaato.sdk.rewarded.EventListener) target).onAdLoaded((RewardedInterstitialAd) value);
                return;
            }
            case 12: {
                RichMediaLightModuleInterface.a((RichMediaLightModuleInterface) target, (DiRegistry) value);
                return;
            }
            case 13: {
                MraidInteractor.D((MraidLocationProperties) target, (MraidInteractor.Callback) value);
                return;
            }
            case 14: {
                MraidInteractor.a((PlacementType) target, (MraidInteractor.Callback) value);
                return;
            }
            case 15: {
                ((MraidInteractor) target).handleAddEventListener((String) value);
                return;
            }
            case 16: {
                MraidPresenterImpl.b((MraidPresenterImpl) target, (Boolean) value);
                return;
            }
            case 17: {
                // Unlike case 16, the captured target here is a Boolean and the incoming value a
                // Consumer, both forwarded to MraidPresenterImpl.j.
                MraidPresenterImpl.j((Boolean) target, (Consumer) value);
                return;
            }
            case 18: {
                final MraidPresenterImpl$a callback = (MraidPresenterImpl$a) target;
                final RichMediaAdContentView view = (RichMediaAdContentView) value;
                // Only the content view's Context is used; the view itself is not otherwise
                // touched.
                callback.this$0.orientationManager.restoreOriginalOrientation(view.getContext());
                return;
            }
            case 19: {
                final String details = (String) target;
                ((RichMediaWebView.Callback) value).onAdViolation("AUTO_REDIRECT", details);
                return;
            }
            case 20: {
                VideoModuleInterface.u((VideoModuleInterface) target, (DiRegistry) value);
                return;
            }
            // Kinds 21 to 26 set one property on the VAST model builder held as target; a null
            // value passes the cast and reaches the setter as is.
            case 21: {
                ((Ad.Builder) target).setId((String) value);
                return;
            }
            case 22: {
                ((AdSystem.Builder) target).setVersion((String) value);
                return;
            }
            case 23: {
                ((MediaFile.Builder) target).setDelivery((Delivery) value);
                return;
            }
            case 24: {
                ((Tracking.Builder) target).setOffset((String) value);
                return;
            }
            case 25: {
                ((UniversalAdId.Builder) target).setIdValue((String) value);
                return;
            }
            case 26: {
                ((Wrapper.Builder) target).setFallbackOnNoAd((Boolean) value);
                return;
            }
            case 27: {
                VastEventTrackerCreator.a((Tracking) target, (LinkedList) value);
                return;
            }
            default: {
                // Kind 28 and every value outside 0 to 27, such as -1 or 40, fall here, which
                // expects a SystemMediaPlayer target.
                SystemMediaPlayer.a((SystemMediaPlayer) target, (VideoPlayer.OnVolumeChangeListener) value);
            }
        }
    }

    /**
     * Declared after accept(), but as the constructor it still runs before any accept() call can
     * read kind or target.
     */
    public DispatchConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
