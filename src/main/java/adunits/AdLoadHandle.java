/*
 * Drives one Smaato BannerView per slot. load() starts the request, and the SDK callbacks mark the
 * handle loaded, add a cached handle to NativeAdCache.nativeAdsByType or hide the slot on failure,
 * then forward the event to the NativeAdListener. Screen work goes through the static Screens
 * tracker, so show() and failed() find nothing until App registers it. destroy() and expiry both
 * take the handle back out of its cache list, so neither leaves a spent handle there.
 */
package adunits;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.ixsalor.z7.App;
import com.ixsalor.z7.R;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import ad.house.NativeAdCache;
import app.ads.NativeAdListener;

/**
 * One native ad of a slot. load() asks the network for the ad and tells the listener; a handle
 * loaded ahead (toCache) is kept in NativeAdCache for its slot instead. show() puts the loaded ad
 * into the slot's placeholder (the shimmer, R.id.native_ad_shimmer) on the screen in front; when
 * a screen's own load gets no ad, the slot is hidden.
 */
public final class AdLoadHandle implements BannerView.EventListener {
    /** The screen in front, which show() puts the ad on. App registers it. */
    public static final Screens screens = new Screens();

    public NativeAdListener listener;
    public final boolean toCache;
    public AdPlacement placement;
    /** The ad's view, once asked for. */
    public BannerView view;
    private boolean loaded;
    private boolean destroyed;

    /** A handle with no ad: every call on it does nothing. */
    public AdLoadHandle() {
        this(null, false);
    }

    public AdLoadHandle(NativeAdListener listener, boolean toCache) {
        this.listener = listener;
        this.toCache = toCache;
    }

    /** Loads the slot's ad; a slot that is off (Dummy) gets none. */
    public void load(AdPlacement placement, AdLayout layout) {
        this.placement = placement;
        // A Dummy layout reports failure at once and creates no view, so view stays null and both
        // show() and destroy() skip it.
        if (layout == AdLayout.Dummy) {
            failed();
            return;
        }
        // Built on the application context, so the view belongs to no single activity and show()
        // can attach it to whichever one is resumed.
        view = new BannerView(App.Companion.getInstance());
        view.setEventListener(this);
        view.loadAd(placement.name());
    }

    public boolean isLoaded() {
        return loaded && !destroyed;
    }

    /** Puts the loaded ad in place of the slot's placeholder on the screen in front. */
    public void show() {
        View shimmer = screens.find(R.id.native_ad_shimmer);
        // Nothing happens when no activity is resumed, when the front screen has no placeholder,
        // or when the ad is not loaded or is destroyed.
        if (!isLoaded() || shimmer == null) {
            return;
        }
        ViewGroup slot = (ViewGroup) shimmer.getParent();
        // A view can have only one parent, so the ad is detached from any screen it was on before
        // addView.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        slot.removeAllViews();
        // The placeholder stays in the slot, hidden, so the ad shown when the screen comes back finds it.
        shimmer.setVisibility(View.GONE);
        slot.addView(shimmer);
        slot.addView(view);
        slot.setVisibility(View.VISIBLE);
    }

    /** Frees the ad: it leaves the screen and the cache and reports nothing more. */
    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        // The listener is read before it is cleared, so it can still get onAdClosed below while
        // any later SDK callback finds it null.
        NativeAdListener l = listener;
        listener = null;
        uncache();
        if (view != null) {
            // Checked before removal, so onAdClosed is sent only for an ad that was on a screen
            // when it was destroyed.
            boolean onScreen = view.getParent() instanceof ViewGroup;
            if (onScreen) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            view.destroy();
            if (onScreen && l != null) {
                l.onAdClosed(this);
            }
        }
    }

    private void uncache() {
        List<AdLoadHandle> cached = placement == null ? null : NativeAdCache.nativeAdsByType.get(placement);
        if (cached != null) {
            // remove() matches this very handle, since equals is not overridden here, and does
            // nothing if the handle was not cached.
            cached.remove(this);
        }
    }

    private void failed() {
        // A load ahead that fails leaves the screen in front untouched; only a screen's own load
        // hides its slot.
        if (!toCache) {
            // The screen's own load: the slot is hidden; its placeholder stays for the next ad.
            View shimmer = screens.find(R.id.native_ad_shimmer);
            if (shimmer != null) {
                ((View) shimmer.getParent()).setVisibility(View.GONE);
            }
        }
        if (listener != null) {
            listener.onAdFailed(this);
        }
    }

    @Override
    public void onAdLoaded(BannerView bannerView) {
        // A late SDK callback after destroy() is ignored, so a destroyed handle is never cached
        // again.
        if (destroyed) {
            return;
        }
        loaded = true;
        if (toCache) {
            // The slot's list is created on first use and each cached load appends to it, so a
            // slot can hold several ready handles; two loads ahead for Home give a list of two.
            List<AdLoadHandle> cached = NativeAdCache.nativeAdsByType.get(placement);
            if (cached == null) {
                cached = new ArrayList<>();
                NativeAdCache.nativeAdsByType.put(placement, cached);
            }
            cached.add(this);
        }
        if (listener != null) {
            listener.onAdLoaded(this);
        }
    }

    @Override
    public void onAdFailedToLoad(BannerView bannerView, BannerError error) {
        if (!destroyed) {
            failed();
        }
    }

    @Override
    public void onAdImpression(BannerView bannerView) {
    }

    @Override
    public void onAdClicked(BannerView bannerView) {
        if (listener != null) {
            listener.onAdClicked(this);
        }
    }

    @Override
    public void onAdTTLExpired(BannerView bannerView) {
        // On expiry the ad stops counting as loaded and leaves the cache, so show() ignores it and
        // no later cache user gets it.
        loaded = false;
        uncache();
        if (listener != null) {
            listener.onAdExpired(this);
        }
    }

    /** Keeps the activity in front (resumed), which native ads are shown on. */
    public static final class Screens implements Application.ActivityLifecycleCallbacks {
        private WeakReference<Activity> resumed = new WeakReference<>(null);

        View find(int id) {
            Activity activity = resumed.get();
            return activity == null ? null : activity.findViewById(id);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            resumed = new WeakReference<>(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            // Cleared only when the paused activity is the tracked one, so a late pause of another
            // activity, after a new one has resumed, does not wipe the reference.
            if (resumed.get() == activity) {
                resumed = new WeakReference<>(null);
            }
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
