/*
 * Task that calls onClosed on the ad's current listener, if one is set, and then destroys the ad
 * whether or not a listener was notified.
 */
package interstitial;

import concurrent.GuardedTask;

public final class ClosedNotifier extends GuardedTask {

    public final InterstitialAd2.AdEventSource adRef;

    @Override
    public final void execute() {
        InterstitialAd2.InterstitialAdListener listener = adRef.outer.listener;
        if (listener != null) {
            listener.onClosed(adRef.outer);
        }

        adRef.outer.destroy();
    }

    public ClosedNotifier(InterstitialAd2.AdEventSource adRef) {
        super();
        this.adRef = adRef;
    }
}
