/*
 * Turns a captured object plus a kind code into a Consumer, so a caller can hand over a ready-made
 * callback that later receives a second object. accept() switches on kind and casts target and the
 * incoming value to the types that branch expects. It then calls a static helper, a listener or
 * builder method, or a short inline sequence. Kind never changes after construction, so an
 * instance repeats the same branch on every call, and a value of the wrong type fails its cast
 * with ClassCastException.
 */
package app.dispatch;

import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.lifecycle.ActivityLifecycle;
import com.smaato.sdk.core.lifecycle.AndroidXLifecycle;
import com.smaato.sdk.core.lifecycle.Lifecycle;
import com.smaato.sdk.core.lifecycle.LifecycleAdapter;
import com.smaato.sdk.core.lifecycle.ViewLifecycle;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.model.om.OMTrackingRemoteSource;
import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.nativead.viewmodel.NativeAdViewModel$a;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidAppOrientation;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;
import com.smaato.sdk.richmedia.util.RichMediaHtmlUtils;
import com.smaato.sdk.richmedia.widget.ResizeManager;
import com.smaato.sdk.video.vast.model.Category;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.model.InLine;
import com.smaato.sdk.video.vast.model.StaticResource;
import com.smaato.sdk.video.vast.model.VastTree;
import com.smaato.sdk.video.vast.model.Wrapper;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayerView;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;
import com.smaato.sdk.video.vast.widget.element.VastElementView;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;

public final class DelegatingConsumer implements Consumer {
    // Selects which action accept() performs on target.
    public final int kind;
    /**
     * Its expected type depends on kind: in some branches it is the receiver of the call, in
     * others only an argument, as in case 5 where it is a View.
     */
    public final Object target;

    public DelegatingConsumer(Object value, int kind) {
        this.kind = kind;
        this.target = value;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                BannerViewModel.l((BannerViewModel) target, (AdResponse) value);
                return;
            }
            // Kinds 1 to 4 pass the captured lifecycle and the incoming observer to a static
            // helper on that lifecycle's class.
            case 1: {
                ActivityLifecycle.c((ActivityLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 2: {
                AndroidXLifecycle.c((AndroidXLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 3: {
                LifecycleAdapter.d((LifecycleAdapter) target, (Lifecycle.Observer) value);
                return;
            }
            case 4: {
                ViewLifecycle.a((ViewLifecycle) target, (Lifecycle.Observer) value);
                return;
            }
            case 5: {
                OMTrackingRemoteSource.b((View) target, (ViewabilityTracker) value);
                return;
            }
            case 6: {
                // Roles are reversed from case 8: here the ad is captured and the listener
                // arrives, while case 8 captures the listener and receives the ad.
                final InterstitialAd ad = (InterstitialAd) this.target;
                ((EventListener) value).onAdTTLExpired(ad);
                return;
            }
            case 7: {
                InterstitialAdActivity.a((InterstitialAdActivity) target, (Boolean) value);
                return;
            }
            case 8: {
                ((EventListener) target).onAdImpression((InterstitialAd) value);
                return;
            }
            case 9: {
                final NativeAdViewModel$a that = (NativeAdViewModel$a) this.target;
                final NativeAdRenderer renderer = (NativeAdRenderer) value;
                // The reference is cleared before onDestroyView runs, so it is already cleared
                // even if the renderer's teardown throws.
                that.this$0.nativeAdRendererRef.clear();
                renderer.onDestroyView();
                return;
            }
            case 10: {
                RewardedAdEventListenerNotifications.e((RewardedAdEventListenerNotifications) target, (com.smaato.sdk.rewarded.EventListener) value);
                return;
            }
            case 11: {
                MraidInteractor.c((MraidAppOrientation) target, (MraidInteractor.Callback) value);
                return;
            }
            case 12: {
                ((MraidInteractor) target).handleUrlOpen((String) value);
                return;
            }
            case 13: {
                RichMediaHtmlUtils.a((StringBuilder) target, (String) value);
                return;
            }
            case 14: {
                final ResizeManager manager = (ResizeManager) this.target;
                ((com.smaato.sdk.richmedia.widget.ResizeManager.Listener) value).onCloseClicked(manager.d.getCloseButton());
                return;
            }
            // Kinds 15 to 20 each set one property on a VAST model builder, taking the new value
            // from the argument.
            case 15: {
                ((Category.Builder) target).setCategoryCode((String) value);
                return;
            }
            case 16: {
                ((Creative.Builder) target).setApiFramework((String) value);
                return;
            }
            case 17: {
                ((InLine.Builder) target).setAdTitle((String) value);
                return;
            }
            case 18: {
                ((StaticResource.Builder) target).setCreativeType((StaticResource.CreativeType) value);
                return;
            }
            case 19: {
                ((VastTree.Builder) target).setVersion((String) value);
                return;
            }
            case 20: {
                ((Wrapper.Builder) target).setCreatives((List) value);
                return;
            }
            case 21: {
                final com.smaato.sdk.video.vast.vastplayer.b_2 presenter = (com.smaato.sdk.video.vast.vastplayer.b_2) this.target;
                final VideoPlayerView view = (VideoPlayerView) value;
                // A null captured presenter fails here with NullPointerException before any state
                // changes.
                Objects.requireNonNull(presenter);
                // The view is held weakly, so this link alone does not keep it from being garbage
                // collected.
                presenter.g = new WeakReference<>(view);
                // The link is two-way: the presenter keeps the view, and the view is told its
                // presenter.
                view.setVideoPlayerPresenter(presenter);
                // changeMuteIcon gets true only when the volume is exactly 0.0f; a volume of 0.5f
                // passes false.
                view.changeMuteIcon(presenter.a.getCurrentVolume() == 0.0f);
                return;
            }
            case 22: {
                final SurfaceHolder holder = (SurfaceHolder) this.target;
                final VastSurfaceHolder.OnSurfaceAvailableListener onSurfaceAvailableListener = (VastSurfaceHolder.OnSurfaceAvailableListener) value;
                final Surface surface = holder.getSurface();
                // With no surface from the holder, the listener is skipped and nothing is
                // reported.
                if (surface != null) {
                    // Size comes from the holder's frame; a frame of Rect(0, 0, 1280, 720) reports
                    // width 1280 and height 720.
                    final Rect surfaceFrame = holder.getSurfaceFrame();
                    onSurfaceAvailableListener.onSurfaceAvailable(surface, surfaceFrame.width(), surfaceFrame.height());
                }
                return;
            }
            // Kind 23 and every unmatched kind, such as -1 or 99, reach this branch.
            default: {
                VastElementPresenterImpl.d((VastElementPresenterImpl) target,(VastElementView) value);
            }
        }
    }
}
