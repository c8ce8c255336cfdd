/*
 * Wraps the Smaato interstitial for one BaseActivity. The constructor subscribes to the activity's
 * lifecycle, load() starts a request whose SDK callbacks store the ad and forward events to the
 * ViewStateListener, and show() presents it. On failure, error, close, expiry or the activity's
 * destruction, it clears NativeAdCache.interstitialAd if that field still holds this object.
 */
package adunits;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import ad.events.ViewStateListener;
import ad.house.NativeAdCache;
import ads.AdEnum;
import app.base.BaseActivity;

/**
 * The app's interstitial: load() asks the network for a full-screen ad, show() opens it over the
 * activity. The listener hears onAdLoaded when the load ends (loaded or not), onAdShown when the
 * ad opens, onAdClicked on a click and onAdDismissed when it closes; events carry the network
 * (adSource).
 * It is destroyed with its activity, and leaves the cache then.
 */
public final class InterstitialAd2 implements EventListener, LifecycleEventObserver {
    public final BaseActivity activity;
    public ViewStateListener listener;
    /** The network of the loaded ad; Dummy until one loaded. */
    public AdEnum adSource = AdEnum.Dummy;
    private InterstitialAd ad;
    private boolean destroyed;

    public InterstitialAd2(BaseActivity activity) {
        this.activity = activity;
        activity.getLifecycle().addObserver(this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            destroy();
            // destroy() alone would leave this dead object in NativeAdCache.interstitialAd, where
            // isLoaded() would always be false.
            leaveCache();
        }
    }

    public void load(InterstitialType type) {
        InterstitialAd.loadAd(type.name(), this);
    }

    public boolean isLoaded() {
        // Three checks: an ad arrived, this wrapper is alive, and the SDK still finds the ad
        // presentable; expiry has already nulled ad.
        return ad != null && !destroyed && ad.isAvailableForPresentation();
    }

    /** Opens the ad; with none ready the listener hears a close at once, so its flow goes on. */
    public void show() {
        if (isLoaded()) {
            ad.showAd(activity);
        } else if (listener != null) {
            listener.onAdDismissed(adSource);
        }
    }

    public void destroy() {
        destroyed = true;
        ad = null;
        listener = null;
    }

    /** A failed or used-up ad leaves the cache, so the next loadInterstitial asks for a new one. */
    private void leaveCache() {
        // Compared by identity, so a newer interstitial already stored in the cache is left in
        // place.
        if (NativeAdCache.interstitialAd == this) {
            NativeAdCache.interstitialAd = null;
        }
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        if (destroyed) {
            return;
        }
        ad = loadedAd;
        // Smaato is the only network this wrapper uses, and adSource is set to it only once an ad
        // really arrives.
        adSource = AdEnum.Smaato;
        if (listener != null) {
            listener.onAdLoaded(adSource);
        }
    }

    @Override
    public void onAdFailedToLoad(InterstitialRequestError error) {
        if (destroyed) {
            return;
        }
        leaveCache();
        if (listener != null) {
            // adSource is not changed here, so after a first failed load it is still Dummy;
            // isLoaded() is what tells failure from success.
            listener.onAdLoaded(adSource);
        }
    }

    @Override
    public void onAdError(InterstitialAd errorAd, InterstitialError error) {
        if (destroyed) {
            return;
        }
        leaveCache();
        if (listener != null) {
            // An error at show time is reported as a dismissal, so a flow waiting for the ad to
            // close carries on.
            listener.onAdDismissed(adSource);
        }
    }

    @Override
    public void onAdOpened(InterstitialAd openedAd) {
        if (listener != null) {
            listener.onAdShown(adSource);
        }
    }

    @Override
    public void onAdClosed(InterstitialAd closedAd) {
        // A shown interstitial is used up, so it leaves the cache before the listener hears the
        // close.
        leaveCache();
        if (listener != null) {
            listener.onAdDismissed(adSource);
        }
    }

    @Override
    public void onAdClicked(InterstitialAd clickedAd) {
        if (listener != null) {
            listener.onAdClicked(adSource);
        }
    }

    @Override
    public void onAdImpression(InterstitialAd shownAd) {
    }

    @Override
    public void onAdTTLExpired(InterstitialAd expiredAd) {
        // Nulling the ad makes isLoaded() false; the listener is not told of the expiry.
        ad = null;
        leaveCache();
    }
}
