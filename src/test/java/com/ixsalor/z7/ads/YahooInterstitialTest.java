/*
 * Runs the Yahoo interstitial placement and the UnifiedAdManager placement cache under
 * Robolectric. The tests check which adapter matches ad content, how a loaded ad expires, how
 * cached ads are handed out and what a shown ad reports. The SDK works on its own threads and
 * posts results to the main looper. await therefore alternates idling the main looper with short
 * sleeps until its condition holds or about ten seconds pass. The expiration timeout under DOMAIN
 * is changed by some tests and cleared after every test.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.facebook.internal.r_2;
import com.yahoo.ads.f;
import com.yahoo.ads.l_2;
import com.yahoo.ads.u;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import ad.placementcache.UnifiedAdManager;
import interstitial.InterstitialAd2;
import interstitial.InterstitialPlacement;
import interstitial.InterstitialPlugin;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The Yahoo interstitial placement and its placement cache, as the SDK runs them. */
@RunWith(RobolectricTestRunner.class)
public class YahooInterstitialTest {
    /**
     * The domain under which the interstitialAdExpirationTimeout value is set and cleared.
     */
    static final String DOMAIN = "com.yahoo.ads.interstitialplacement";

    static final class Recorder implements InterstitialAd2.InterstitialAdListener {
        final List<String> events = new ArrayList<>();
        /**
         * Holds the latest error from either onLoadFailed or onError, so both expiry and cache
         * misses can be checked by their description.
         */
        u lastError;

        @Override
        public void onLoaded(InterstitialAd2 ad) {
            events.add("loaded");
        }

        @Override
        public void onLoadFailed(InterstitialAd2 ad, u error) {
            lastError = error;
            events.add("loadFailed");
        }

        @Override
        public void onError(InterstitialAd2 ad, u error) {
            lastError = error;
            events.add("error");
        }

        @Override
        public void onShown(InterstitialAd2 ad) {
            events.add("shown");
        }

        @Override
        public void onClicked(InterstitialAd2 ad) {
            events.add("clicked");
        }

        @Override
        public void onClosed(InterstitialAd2 ad) {
            events.add("closed");
        }

        @Override
        public void onAdLeftApplication(InterstitialAd2 ad) {
            events.add("leftApplication");
        }

        @Override
        public void onEvent(InterstitialAd2 ad, String source, String eventId, Map<String, Object> arguments) {
            // Only the event id is recorded; the source and arguments are not compared.
            events.add("event " + eventId);
        }
    }

    /** Lets the placement cache's threads and the main looper run until the condition holds. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 2000 rounds of idling plus a 5 ms sleep, about ten seconds in all, give the
        // cache's threads time to post back to the main looper.
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        // The condition is checked once more after the loop, so one that was never met fails with
        // timed out.
        assertTrue("timed out", condition.getAsBoolean());
    }

    @After
    public void resetTimeout() {
        // Null is written back after every test, so a timeout set by one test is not seen by the
        // next.
        l_2.set(DOMAIN, "interstitialAdExpirationTimeout", null);
    }

    @Test
    public void pluginFiltersPickTheAdapterByContent() {
        // The VAST matcher accepts a lowercase vast root with an Ad inside. It rejects content
        // whose AD element comes after the VAST element has closed.
        assertTrue(new InterstitialPlugin.VastContentMatcher().a(new r_2("<vast version=\"3.0\"><Ad id=\"1\"></Ad></vast>", null)));
        assertFalse(new InterstitialPlugin.VastContentMatcher().a(new r_2("<VAST></VAST><AD>", null)));
        // The HTML matcher accepts a bare element or an html document with a body. It rejects html
        // without a body, and JSON whose markup sits only inside a string.
        assertTrue(new InterstitialPlugin.HtmlContentMatcher().a(new r_2("<div class=\"ad\">x</div>", null)));
        assertTrue(new InterstitialPlugin.HtmlContentMatcher().a(new r_2("<html><body>x</body></html>", null)));
        assertFalse(new InterstitialPlugin.HtmlContentMatcher().a(new r_2("<html>x</html>", null)));
        assertFalse(new InterstitialPlugin.HtmlContentMatcher().a(new r_2("{\"html\": \"<div>\"}", null)));
    }

    @Test
    public void placementLoadsFromTheCacheAndExpires() throws Exception {
        // With a 60000 ms timeout, the ad loads normally and expires only once the looper is
        // advanced past one minute.
        l_2.set(DOMAIN, "interstitialAdExpirationTimeout", 60000);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        InterstitialAd2 ad = new InterstitialAd2(activity, "home-interstitial", recorder);

        ad.load(null);
        await(() -> !recorder.events.isEmpty());

        assertEquals(List.of("loaded"), recorder.events);
        // the placeholder HTML went to the web adapter that the plugin registered for it
        assertTrue(ad.adSession.i instanceof com.yahoo.ads.interstitialwebadapter.a_2);
        // The adapter is kept so its release can be checked after expiry.
        com.yahoo.ads.interstitialwebadapter.a_2 adapter = (com.yahoo.ads.interstitialwebadapter.a_2) ad.adSession.i;

        // Advancing the main looper's clock by 61 seconds, one second past the timeout, runs what
        // was scheduled in that time, including the expiry.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);

        // Expiry is reported through onError rather than onLoadFailed. It also marks the ad
        // expired and releases its adapter.
        assertEquals(List.of("loaded", "error"), recorder.events);
        assertEquals("Ad expired for placementId: home-interstitial", recorder.lastError.description);
        assertTrue(ad.expired);
        assertTrue(adapter.released);

        // a second ad of the placement finds the cache empty
        Recorder second = new Recorder();
        new InterstitialAd2(activity, "home-interstitial", second).loadFromCache();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("loadFailed"), second.events);
        assertEquals("No ad found in cache", second.lastError.description);
    }

    @Test
    public void cacheHandsOutAdsInOrderAndDropsExpiredOnes() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A one-second timeout lets the last fetched ad go stale during the 1100 ms sleep below.
        l_2.set(DOMAIN, "interstitialAdExpirationTimeout", 1000);
        // fetchAds needs a configuration for the placement id. feed gets one here, while nowhere
        // is left without.
        UnifiedAdManager.INSTANCE.putPlacementConfig("feed", new InterstitialPlacement("feed", null));
        List<Object> done = new ArrayList<>();
        UnifiedAdManager.INSTANCE.fetchAds(app, "feed", error -> {
            // A successful fetch completes with a null error, and String.valueOf turns that into
            // the string null so the list can be compared.
            done.add(String.valueOf(error));
            return kotlin.Unit.INSTANCE;
        });
        await(() -> done.size() == 1);
        UnifiedAdManager.INSTANCE.fetchAds(app, "feed", error -> {
            done.add(String.valueOf(error));
            return kotlin.Unit.INSTANCE;
        });
        await(() -> done.size() == 2);
        assertEquals(List.of("null", "null"), done);

        f first = UnifiedAdManager.INSTANCE.popAd("feed");
        f second = UnifiedAdManager.INSTANCE.popAd("feed");
        // The two fetches yield two distinct ads, and a third pop on the emptied cache returns
        // null.
        assertTrue(first != null && second != null && first != second);
        assertNull(UnifiedAdManager.INSTANCE.popAd("feed"));

        UnifiedAdManager.INSTANCE.fetchAds(app, "feed", error -> {
            done.add(String.valueOf(error));
            return kotlin.Unit.INSTANCE;
        });
        await(() -> done.size() == 3);
        // the cache compares the expiry with the wall clock
        Thread.sleep(1100);
        // The ad fetched after the pops is now older than its one-second timeout, so popAd drops
        // it and returns null.
        assertNull(UnifiedAdManager.INSTANCE.popAd("feed"));

        // a placement without configuration completes with its error
        UnifiedAdManager.INSTANCE.fetchAds(app, "nowhere", error -> {
            done.add(error.description);
            return kotlin.Unit.INSTANCE;
        });
        await(() -> done.size() == 4);
        assertEquals("No placement configuration found for id = nowhere", done.get(3));
    }

    @Test
    public void shownAdReportsClickLeavingTheAppAndClose() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The URL is registered with the application before the click, because the sequence below
        // expects leftApplication right after clicked.
        YahooUriActionTest.resolvable(RuntimeEnvironment.getApplication(), "https://example.com/");
        Recorder recorder = new Recorder();
        InterstitialAd2 ad = new InterstitialAd2(activity, "exchange", recorder);
        ad.load(null);
        await(() -> !recorder.events.isEmpty());
        com.yahoo.ads.interstitialwebadapter.a_2 adapter = (com.yahoo.ads.interstitialwebadapter.a_2) ad.adSession.i;

        ad.show(activity);
        // Listener calls are posted to the main looper, so the looper is idled after each step to
        // deliver them in order.
        ShadowLooper.idleMainLooper();
        adapter.click();
        ShadowLooper.idleMainLooper();
        adapter.close();
        ShadowLooper.idleMainLooper();

        // The full order is checked: shown before clicked, and leftApplication between clicked and
        // closed.
        assertEquals(List.of("loaded", "shown", "clicked", "leftApplication", "closed"), recorder.events);
        // a closed ad is destroyed
        assertTrue(ad.destroyed);
        assertTrue(adapter.released);
    }
}
