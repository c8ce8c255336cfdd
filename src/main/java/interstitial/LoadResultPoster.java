/*
 * Callback that takes a load result, an error or null, wraps it in a LoadFromCacheTask posted to
 * the shared handler, and returns null.
 */
package interstitial;

import com.yahoo.ads.u;

import kotlin.jvm.functions.Function1;

public final class LoadResultPoster implements Function1 {
    public final InterstitialAd2 ad;

    @Override
    public final Object invoke(Object result) {
        LoadFromCacheTask task = new LoadFromCacheTask(ad, (u)result);
        InterstitialAd2.handler.post(task);
        return null;
    }

    public LoadResultPoster(InterstitialAd2 ad) {
        this.ad = ad;
    }
}
