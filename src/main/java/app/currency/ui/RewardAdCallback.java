/*
 * Reacts to the lifecycle of an ad shown from MyStatusDrawingFragment, using the fragment's
 * interstitialShowing and adError flags to coordinate with an interstitial fallback.
 */
package app.currency.ui;

import ad.house.NativeAdCache;
import ad.events.LifecycleListener;

public final class RewardAdCallback implements LifecycleListener {
    public final MyStatusDrawingFragment owner;

    @Override  // ad.events.LifecycleListener
    public final void onClose() {
        owner.interstitialShowing = false;
        owner.adError = false;
        // Closing clears both flags, preloads the next interstitial with the owner's adListener,
        // then finishes the ad flow with true.
        NativeAdCache.instance.loadInterstitial(owner.getBaseActivity(), owner.adListener);
        owner.finishAd(true);
    }

    @Override  // ad.events.LifecycleListener
    public final void onError() {
        owner.adError = true;
        // The interstitialShowing guard means repeated errors start at most one interstitial, and
        // only when one is cached; pauseContent runs before it is shown.
        if(!owner.interstitialShowing && NativeAdCache.hasInterstitial()) {
            owner.interstitialShowing = true;
            owner.pauseContent();
            MyStatusDrawingFragment.showInterstitialAd(owner);
        }
    }

    @Override  // ad.events.LifecycleListener
    public final void onOpen() {
    }

    public RewardAdCallback(MyStatusDrawingFragment myStatusDrawingFragment) {
        this.owner = myStatusDrawingFragment;
    }
}
