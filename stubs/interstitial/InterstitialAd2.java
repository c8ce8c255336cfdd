// Stand-in for the Yahoo Mobile SDK's InterstitialAd (renamed into interstitial.InterstitialAd2):
// load() fills the placement cache and then takes an ad from it; show() lets the adapter show it;
// every outcome goes to the InterstitialAdListener on the main thread.
package interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yahoo.ads.b0_2;
import com.yahoo.ads.f;
import com.yahoo.ads.h0_2;
import com.yahoo.ads.u;

import java.lang.ref.WeakReference;
import java.util.Map;

import ad.placementcache.UnifiedAdManager;

public final class InterstitialAd2 {
    public interface InterstitialAdListener {
        void onLoaded(InterstitialAd2 ad);

        void onLoadFailed(InterstitialAd2 ad, u error);

        void onError(InterstitialAd2 ad, u error);

        void onShown(InterstitialAd2 ad);

        void onClicked(InterstitialAd2 ad);

        void onClosed(InterstitialAd2 ad);

        void onAdLeftApplication(InterstitialAd2 ad);

        void onEvent(InterstitialAd2 ad, String source, String eventId, Map<String, Object> arguments);
    }

    /** The adapter's listener: the ad's events reach the app's listener through the notifiers. */
    public static final class AdEventSource implements InterstitialAdapter.AdapterListener {
        public final InterstitialAd2 outer;

        public AdEventSource(InterstitialAd2 outer) {
            this.outer = outer;
        }

        public void onShown() {
            handler.post(() -> {
                if (outer.listener != null) {
                    outer.listener.onShown(outer);
                }
            });
        }

        public void onClicked() {
            handler.post(() -> {
                if (outer.listener != null) {
                    outer.listener.onClicked(outer);
                }
            });
        }

        public void onAdLeftApplication() {
            handler.post(new LeftAppNotifier(this));
        }

        public void onClosed() {
            handler.post(new ClosedNotifier(this));
        }

        public void onError(u error) {
            handler.post(new ErrorNotifier(outer, error));
        }
    }

    public static final Handler handler = new Handler(Looper.getMainLooper());
    public static final b0_2 logger = new b0_2(InterstitialAd2.class.getSimpleName());
    public static final String who = InterstitialAd2.class.getName();

    public InterstitialAdListener listener;
    public f adSession;
    public final String placementId;
    public final WeakReference<Context> contextRef;
    public volatile boolean loading;
    public volatile boolean destroyed;
    public volatile boolean shown;
    public volatile boolean expired;
    public Runnable expirationRunnable;
    public final AdEventSource adapterListener = new AdEventSource(this);

    public InterstitialAd2(Context context, String placementId, InterstitialAdListener listener) {
        this.contextRef = new WeakReference<>(context);
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Fetches ads for the placement into the cache, then loads one from it. */
    public void load(h0_2 requestMetadata) {
        Context context = contextRef.get();
        if (context == null || destroyed || isLoaded() || loading) {
            handler.post(new LoadFromCacheTask(this, null));
            return;
        }
        loading = true;
        UnifiedAdManager.INSTANCE.putPlacementConfig(placementId, new InterstitialPlacement(placementId, requestMetadata));
        UnifiedAdManager.INSTANCE.fetchAds(context, placementId, new LoadResultPoster(this));
    }

    /** Takes an already cached ad. */
    public void loadFromCache() {
        handler.post(new LoadFromCacheTask(this, null));
    }

    public boolean isLoaded() {
        return adSession != null;
    }

    public void show(Context context) {
        if (!isLoaded() || destroyed) {
            adapterListener.onError(new u(who, "show called before the ad was loaded or after destroy", -1));
            return;
        }
        if (expired) {
            adapterListener.onError(new u(who, "Ad expired", -1));
            return;
        }
        shown = true;
        if (expirationRunnable != null) {
            handler.removeCallbacks(expirationRunnable);
            expirationRunnable = null;
        }
        ((InterstitialAdapter) adSession.i).show();
    }

    public void destroy() {
        if (destroyed) {
            return;
        }
        destroyed = true;
        if (expirationRunnable != null) {
            handler.removeCallbacks(expirationRunnable);
            expirationRunnable = null;
        }
        if (adSession != null && adSession.i instanceof InterstitialAdapter) {
            ((InterstitialAdapter) adSession.i).release();
        }
        adSession = null;
        listener = null;
    }
}
