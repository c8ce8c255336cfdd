package com.ixsalor.z7.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ixsalor.z7.TestBackend;
import com.yahoo.ads.l_2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ad.placementcache.UnifiedAdManager;
import interstitial.InterstitialPlacement;

/** The ad cache refreshed by the system's boot and unlock broadcasts, through the manifest's receiver. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private static final String DOMAIN = "com.yahoo.ads.interstitialplacement";

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void resetTimeout() {
        l_2.set(DOMAIN, "interstitialAdExpirationTimeout", null);
    }

    private int cached(String placementId) {
        List<?> entries = UnifiedAdManager.adCache.get(placementId);
        return entries == null ? 0 : entries.size();
    }

    @Test
    public void bootAndUnlockRefreshTheAdCache() throws Exception {
        l_2.set(DOMAIN, "interstitialAdExpirationTimeout", 1000);
        UnifiedAdManager.INSTANCE.putPlacementConfig("home", new InterstitialPlacement("home", null));
        List<Object> done = new ArrayList<>();
        UnifiedAdManager.INSTANCE.fetchAds(app, "home", error -> {
            done.add(error);
            return kotlin.Unit.INSTANCE;
        });
        assertTrue(TestBackend.idleUntil(() -> done.size() == 1, 5000));
        Thread.sleep(1100);
        l_2.set(DOMAIN, "interstitialAdExpirationTimeout", 60000);

        // the expired ad is replaced by a fresh one
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(TestBackend.idleUntil(() -> cached("home") == 1
                && UnifiedAdManager.adCache.get("home").get(0).getAdSession().h > System.currentTimeMillis(), 5000));
        assertNotNull(UnifiedAdManager.INSTANCE.popAd("home"));
        assertEquals(0, cached("home"));

        // the placement emptied by its use is filled again at unlock
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(TestBackend.idleUntil(() -> cached("home") == 1, 5000));
        assertNotNull(UnifiedAdManager.INSTANCE.popAd("home"));
        assertNull(UnifiedAdManager.INSTANCE.popAd("home"));
    }
}
