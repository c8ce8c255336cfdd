/*
 * Connects the Smaato rewarded SDK to a LifecycleListener tied to one LifecycleOwner. load()
 * requests an ad under AD_SPACE, and the SDK callbacks show the ad as soon as it loads and turn
 * its start, close and errors into onOpen, onClose and onError. The owner's ON_DESTROY clears the
 * listener, which also keeps an ad that loads late from being shown.
 */
package adunits;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

import ad.events.LifecycleListener;

/**
 * The app's rewarded ad: load() asks the network for one and shows it once loaded. The listener
 * hears onOpen when it starts, onClose when it closes after its reward and onError when none could
 * be had or shown; it hears nothing once the screen that asked (owner) is destroyed.
 */
public final class RewardedAd implements EventListener, LifecycleEventObserver {
    /** The ad space the rewarded ads are asked for under. */
    public static final String AD_SPACE = "Reward";

    private LifecycleListener listener;

    public RewardedAd(LifecycleOwner owner, LifecycleListener listener) {
        this.listener = listener;
        owner.getLifecycle().addObserver(this);
    }

    public void load() {
        RewardedInterstitialAd.loadAd(AD_SPACE, this);
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Observing the owner spares the caller any separate cleanup; later SDK callbacks
            // still arrive but find no listener.
            listener = null;
        }
    }

    @Override
    public void onAdLoaded(RewardedInterstitialAd ad) {
        if (listener != null) {
            ad.showAd();
        }
    }

    @Override
    public void onAdFailedToLoad(RewardedInterstitialAd ad, RewardedError error) {
        // Load failures and show errors share one path, so the listener gets onError for both.
        onAdError(ad, error);
    }

    @Override
    public void onAdError(RewardedInterstitialAd ad, RewardedError error) {
        if (listener != null) {
            listener.onError();
        }
    }

    @Override
    public void onAdStarted(RewardedInterstitialAd ad) {
        if (listener != null) {
            listener.onOpen();
        }
    }

    @Override
    public void onAdClicked(RewardedInterstitialAd ad) {
    }

    @Override
    public void onAdReward(RewardedInterstitialAd ad) {
    }

    @Override
    public void onAdClosed(RewardedInterstitialAd ad) {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onAdTTLExpired(RewardedInterstitialAd ad) {
    }
}
