/*
 * Finishes a cache load for an interstitial ad on the handler. With no upstream error, it checks
 * the ad's state, pops a cached session for the placement and wires the session's adapter to the
 * ad. It then reports onLoaded or onLoadFailed to the listener. An error passed in skips every
 * check and goes straight to onLoadFailed.
 */
package interstitial;

import android.content.Context;

import ad.placementcache.UnifiedAdManager;

import com.yahoo.ads.f;
import com.yahoo.ads.u;

import java.lang.ref.WeakReference;

import concurrent.GuardedTask;
import threading.ThreadChecks;

public final class LoadFromCacheTask extends GuardedTask {

    public final InterstitialAd2 ad;
    public final u error;

    @Override
    public final void execute() {
        // Cleared first, so the ad leaves the loading state whatever the outcome below.
        ad.loading = false;
        u loadError = error;
        boolean loaded = false;
        // Checks run in order and the first failing one sets the error: missing context, off the
        // UI thread, destroyed, already loaded, then loading.
        if (loadError == null) {
            Context context = ad.contextRef.get();
            if (context == null) {
                loadError = new u(InterstitialAd2.who, "Ad context is null", -1);
            } else if (!ThreadChecks.isUiThread()) {
                loadError = new u(InterstitialAd2.who, "loadFromCache must be called on the UI thread", -1);
            } else if (ad.destroyed) {
                loadError = new u(InterstitialAd2.who, "loadFromCache cannot be called after destroy", -1);
            } else if (ad.isLoaded()) {
                loadError = new u(InterstitialAd2.who, "Ad already loaded", -1);
            } else if (ad.loading) {
                loadError = new u(InterstitialAd2.who, "Ad load in progress", -1);
            } else {
                f session = UnifiedAdManager.INSTANCE.popAd(ad.placementId);
                // The popped session is stored on the ad before the null check, so a cache miss
                // leaves adSession null.
                ad.adSession = session;
                if (ad.adSession == null) {
                    loadError = new u(InterstitialAd2.who, "No ad found in cache", -1);
                } else {
                    ad.adSession.f(new WeakReference(ad));
                    com.yahoo.ads.b_2 adapter = ad.adSession.i;
                    // An adapter of any other type clears adSession again and fails the load.
                    if (adapter instanceof InterstitialAdapter) {
                        ((InterstitialAdapter)adapter).setListener(ad.adapterListener);
                        long expiryTime = ad.adSession.h;
                        // An expiry of zero schedules no timer; any other value posts an
                        // ExpirationTimer to the handler.
                        if (expiryTime != 0L) {
                            InterstitialAd2.handler.post(new ExpirationTimer(ad, expiryTime));
                        }

                        loaded = true;
                        loadError = null;
                    } else {
                        ad.adSession = null;
                        loadError = new u(InterstitialAd2.who, "Adapter for ad is not an InterstitialAdAdapter", -1);
                    }
                }
            }
        }

        // The listener is read only after all state changes, so it sees the final result; with no
        // listener the outcome is dropped.
        InterstitialAd2.InterstitialAdListener listener = ad.listener;
        if (listener != null) {
            if (loaded) {
                listener.onLoaded(ad);
            } else {
                listener.onLoadFailed(ad, loadError);
            }
        }

    }

    public LoadFromCacheTask(InterstitialAd2 ad, u error) {
        super();
        this.ad = ad;
        this.error = error;
    }
}
