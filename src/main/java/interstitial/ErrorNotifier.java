/*
 * Task that hands its stored error to the ad's listener through onError, doing nothing when no
 * listener is set; the listener is read when the task runs, not when it is built.
 */
package interstitial;

import com.yahoo.ads.u;

import concurrent.GuardedTask;

public final class ErrorNotifier extends GuardedTask {

    public final InterstitialAd2 ad;
    public final u error;

    @Override
    public final void execute() {
        InterstitialAd2.InterstitialAdListener listener = ad.listener;
        if (listener != null) {
            listener.onError(ad, error);
        }
    }

    public ErrorNotifier(InterstitialAd2 ad, u error) {
        super();
        this.ad = ad;
        this.error = error;
    }
}
