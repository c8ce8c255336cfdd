/*
 * Task that calls onAdLeftApplication on the ad's listener, reading the listener at run time and
 * skipping the call when none is set.
 */
package interstitial;

import concurrent.GuardedTask;

public final class LeftAppNotifier extends GuardedTask {

    public final InterstitialAd2.AdEventSource adRef;

    @Override
    public final void execute() {
        InterstitialAd2.InterstitialAdListener listener = adRef.outer.listener;
        if (listener != null) {
            listener.onAdLeftApplication(this.adRef.outer);
        }
    }

    public LeftAppNotifier(InterstitialAd2.AdEventSource adRef) {
        super();
        this.adRef = adRef;
    }
}
