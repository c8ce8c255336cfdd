/*
 * Wraps one Smaato BannerView. load() creates the view, registers this object for its events and
 * starts the request. The SDK then calls onAdLoaded or onAdFailedToLoad, and both go through
 * finish() to the listener. destroy() may come at any time and silences any later report.
 */
package adcore;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;

import adlisteners.AdLoadListener;
import ads.AdEnum;

/**
 * One medium ad of the popup ad screen: load() asks the network for it and tells the listener when
 * the request ends, as onCacheFinish when it was loaded ahead (forCache) and onLoadFinish otherwise.
 */
public final class AdItem implements BannerView.EventListener {
    /** The network that serves this ad. */
    public final AdEnum network = AdEnum.Smaato;
    /** Told once when the load ends; null when nobody waits any more. */
    public AdLoadListener listener;
    /**
     * Chooses which listener method finish() calls; it is fixed at construction.
     */
    public final boolean forCache;
    /** The ad's view, to be put on the screen once loaded. */
    public View view;
    private boolean loaded;
    private boolean destroyed;

    public AdItem(AdLoadListener listener, boolean forCache) {
        this.listener = listener;
        this.forCache = forCache;
    }

    public void load(Context context, String adSpaceId) {
        BannerView bannerView = new BannerView(context);
        bannerView.setEventListener(this);
        // The view is stored before loadAd so that destroy() can free it even if the load never
        // ends.
        view = bannerView;
        bannerView.loadAd(adSpaceId);
    }

    public boolean isLoaded() {
        // An ad that loaded but then expired or was destroyed counts as not loaded.
        return loaded && !destroyed;
    }

    /** Frees the ad and takes its view off the screen. */
    public void destroy() {
        destroyed = true;
        // Clearing the listener as well as setting destroyed keeps a load result that arrives
        // later from reaching it.
        listener = null;
        if (view != null) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            ((BannerView) view).destroy();
        }
    }

    private void finish() {
        AdLoadListener l = listener;
        // A failed load also reaches the listener, with loaded still false.
        if (l == null || destroyed) {
            return;
        }
        if (forCache) {
            l.onCacheFinish(this);
        } else {
            l.onLoadFinish(this);
        }
    }

    @Override
    public void onAdLoaded(BannerView bannerView) {
        loaded = true;
        finish();
    }

    @Override
    public void onAdFailedToLoad(BannerView bannerView, BannerError error) {
        finish();
    }

    @Override
    public void onAdImpression(BannerView bannerView) {
    }

    @Override
    public void onAdClicked(BannerView bannerView) {
    }

    @Override
    public void onAdTTLExpired(BannerView bannerView) {
        // Expiry only clears the flag and tells no one; the next isLoaded() call is what reveals
        // it.
        loaded = false;
    }
}
