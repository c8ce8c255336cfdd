/*
 * Checks that the BOOT_COMPLETED and USER_PRESENT broadcasts refill NativeAdCache after the app's
 * screens are gone. Setup signs in, waits until the account's ad settings have replaced the Dummy
 * layout for MyBudget, then destroys the main activity and empties the cache, so anything found
 * afterwards was loaded by the broadcasts alone. Teardown signs out, waits for the user code to
 * clear, then empties the cache and stops the server.
 */
package com.ixsalor.z7.helper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ad.house.NativeAdCache;
import adunits.AdLayout;
import adunits.AdLoadHandle;
import adunits.AdPlacement;
import app.session.SessionController;
import server.BackendServer;
import session.SessionAction;

/** The system's boot and unlock broadcasts, through the manifest's receiver, refill the cache the screens take their native ads from. */
@RunWith(RobolectricTestRunner.class)
public class BootReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer server;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        // signed in from the launcher once the account's ad settings are in, then the main screen is left
        PageDriver main = PageDriver.signedIn(server);
        assertTrue(TestBackend.idleUntil(() -> NativeAdCache.getAdPlacement(AdPlacement.MyBudget) != AdLayout.Dummy, 10000));
        // The activity is paused, stopped and destroyed in lifecycle order, and the cache is
        // emptied only after that, so ads loaded for the main screen don't count.
        main.controller.pause().stop().destroy();
        NativeAdCache.onDestroy();
    }

    @After
    public void stop() throws Exception {
        SessionController.sessionStatus.setValue(SessionAction.SignOut);
        TestBackend.idleUntil(() -> SessionController.userData.userCode.isEmpty(), 5000);
        NativeAdCache.onDestroy();
        server.stop();
    }

    private static int cached(AdPlacement placement) {
        List<AdLoadHandle> ads = NativeAdCache.nativeAdsByType.get(placement);
        // A placement that was never loaded has no list and counts as 0, the same as an empty one.
        return ads == null ? 0 : ads.size();
    }

    @Test
    public void bootAndUnlockRefillTheScreensNativeAds() throws Exception {
        // the account's settings switch the home slot on and the last-draw slot off
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(TestBackend.idleUntil(() -> cached(AdPlacement.Home) == 1 && cached(AdPlacement.RedeemFee) == 1, 5000));
        // A switched-off slot gets no entry at all, so the value is null rather than an empty
        // list.
        assertNull(NativeAdCache.nativeAdsByType.get(AdPlacement.NativeLastDrawResult));

        // the ad a screen took is loaded again at unlock
        NativeAdCache.takeNativeAd(AdPlacement.Home);
        // After the screen takes the only Home ad, the unlock broadcast must bring the count back
        // to 1.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(TestBackend.idleUntil(() -> cached(AdPlacement.Home) == 1, 5000));
    }
}
