/*
 * Schedules an ad's expiry on the shared handler. When run, it turns an absolute expiry timestamp
 * into a remaining delay and posts a delayed runnable. When that runnable fires on an ad still
 * neither shown nor destroyed, it releases the session's adapter, marks the ad expired and posts
 * an ErrorNotifier. The ad's expirationRunnable field serves as the guard that keeps at most one
 * expiry pending.
 */
package interstitial;

import com.yahoo.ads.b0_2;
import com.yahoo.ads.f;
import com.yahoo.ads.u;

public final class ExpirationTimer implements Runnable {
    public final InterstitialAd2 ad;
    public final long expiryTime;

    @Override
    public final void run() {
        // A non-null runnable means an expiry is already queued, so this call only logs and leaves
        // it in place.
        if (ad.expirationRunnable != null) {
            b0_2 logger = InterstitialAd2.logger;
            logger.c("Expiration timer already running");
        } else if (!ad.shown) {
            // Clamped at zero so a timestamp already in the past fires on the next handler turn;
            // an expiry 1000 ms ago gives delay 0 rather than -1000.
            long delay = Math.max(expiryTime - System.currentTimeMillis(), 0L);
            if (b0_2.h(3)) {
                b0_2 logger = InterstitialAd2.logger;
                String message = String.format("Ad for placementId: %s will expire in %d ms", ad.placementId, Long.valueOf(delay));
                logger.a(message);
            }

            ad.expirationRunnable = new Runnable() {
                @Override
                public final void run() {
                    InterstitialAd2 expiringAd = ad;
                    // Cleared before anything else so a later ExpirationTimer can schedule again
                    // after this one has fired.
                    expiringAd.expirationRunnable = null;
                    if (!expiringAd.shown && !expiringAd.destroyed) {
                        f session = expiringAd.adSession;
                        if (session != null) {
                            InterstitialAdapter adapter = (InterstitialAdapter)session.i;
                            if (adapter != null) {
                                adapter.release();
                            }
                        }

                        ad.expired = true;
                        String message = String.format("Ad expired for placementId: %s", ad.placementId);
                        u error = new u(InterstitialAd2.class.getName(), message, -1);
                        if (b0_2.h(3)) {
                            InterstitialAd2.logger.a(error.toString());
                        }

                        InterstitialAd2.handler.post(new ErrorNotifier(ad, error));
                    }

                }
            };
            InterstitialAd2.handler.postDelayed(ad.expirationRunnable, delay);
        }
    }

    public ExpirationTimer(InterstitialAd2 ad, long expiryTime) {
        this.ad = ad;
        this.expiryTime = expiryTime;
    }
}
