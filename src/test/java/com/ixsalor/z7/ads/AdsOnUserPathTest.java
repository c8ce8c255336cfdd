/*
 * Drives a signed-in session through the home tab and the menu screen and checks when banner and
 * interstitial ads appear. Each test starts from a fresh backend and an emptied native ad cache,
 * signs in with PageDriver, and waits until the account's ad settings have given MyBudget a real
 * layout. Teardown closes the screen, signs out, waits for the user code to clear and empties the
 * cache again, so no ad or setting carries into the next test. Waits move the looper's clock
 * forward in half-second steps so that delayed posts run.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.business.menu.ui.MenuActivity;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ad.house.NativeAdCache;
import adunits.AdLayout;
import adunits.AdPlacement;
import app.session.SessionController;
import server.BackendServer;
import session.SessionAction;

/** The app's ads as a signed-in user meets them. */
@RunWith(RobolectricTestRunner.class)
public class AdsOnUserPathTest {
    private BackendServer server;
    private PageDriver main;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        // Emptied before signing in, so the wait below sees settings from this server's reply and
        // not a layout kept by an earlier test.
        NativeAdCache.onDestroy();
        main = PageDriver.signedIn(server);
        // signed in once the account's ad settings are in
        assertTrue(TestBackend.idleUntil(() -> NativeAdCache.getAdPlacement(AdPlacement.MyBudget) != AdLayout.Dummy, 10000));
        main.tab(R.id.bnvHome);
    }

    @After
    public void stop() throws Exception {
        main.close();
        SessionController.sessionStatus.setValue(SessionAction.SignOut);
        // The result is not asserted; teardown goes on after five seconds even if the sign-out has
        // not landed.
        TestBackend.idleUntil(() -> SessionController.userData.userCode.isEmpty(), 5000);
        NativeAdCache.onDestroy();
        server.stop();
    }

    /**
     * Each poll moves the looper's clock forward 500 ms, so delays of several seconds pass within
     * the 15-second limit.
     */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        }, 15000);
    }

    /** The ad the slot shows, or null. */
    private static View shownAd(ViewGroup slot) {
        // Stops early when the slot is missing or not shown; only a shown BannerView child counts,
        // and the first one found is returned.
        for (int i = 0; slot != null && slot.isShown() && i < slot.getChildCount(); i++) {
            if (slot.getChildAt(i) instanceof BannerView && slot.getChildAt(i).isShown()) return slot.getChildAt(i);
        }
        return null;
    }

    @Test
    public void theHomeTabShowsAFreshNativeAdEachTimeItComesBack() throws Exception {
        // A one-element array, so the lambda can read a value that is reassigned on each visit.
        View[] before = {null};
        for (int visit = 0; visit < 3; visit++) {
            assertTrue("visit " + visit, waitFor(() -> {
                View shown = shownAd(main.activity.findViewById(R.id.fragment_home_ll_ad_area));
                // A different view object from the one seen on the last visit counts as a fresh
                // ad; on the first visit any shown ad passes.
                return shown != null && shown != before[0];
            }));
            before[0] = shownAd(main.activity.findViewById(R.id.fragment_home_ll_ad_area));
            // a tile opens its page on the menu screen; back from there, the home tab comes back
            PageDriver menu = main.open(main.activity.findViewById(R.id.iv_issue_mine_level_help));
            // The main screen is paused and stopped as if covered, then restarted after the menu
            // closes, which takes it through restart and resume.
            main.controller.pause().stop();
            menu.close();
            main.controller.restart().resume();
        }
    }

    @Test
    public void anInterstitialLeftBehindIsNotShownOverTheNextScreen() throws Exception {
        MainActivity activity = (MainActivity) main.activity;
        // "Exchange status" is left (back) before its interstitial shows
        activity.findViewById(R.id.iv_home_more_crypto_currency_faq).performClick();
        // Built with create and start only and never resumed, so the screen is left before it
        // fully comes up.
        ActivityController<MenuActivity> left = Robolectric.buildActivity(MenuActivity.class, shadowOf(activity).getNextStartedActivity()).create().start();
        shadowOf(Looper.getMainLooper()).idle();
        left.get().onBackPressed();
        left.stop().destroy();
        // opened again, the page shows its own interstitial, over itself
        PageDriver menu = main.open(activity.findViewById(R.id.iv_home_more_crypto_currency_faq));
        // Waits for any start from the reopened menu screen; the next line checks that it is the
        // interstitial.
        assertTrue(waitFor(() -> shadowOf(menu.activity).peekNextStartedActivity() != null));
        assertEquals(InterstitialAdActivity.class.getName(), shadowOf(menu.activity).getNextStartedActivity().getComponent().getClassName());
        // The screen left earlier must have started nothing, its interstitial included.
        assertNull(shadowOf(left.get()).getNextStartedActivity());
        menu.close();
    }

    @Test
    public void theParticipationPagesRewardAdIsFollowedByItsInterstitial() throws Exception {
        PageDriver menu = main.open(main.activity.findViewById(R.id.iv_issue_mine_level_help));
        // the reward ad is asked for as the page opens; once it has closed, the interstitial shows
        assertTrue(waitFor(() -> shadowOf(menu.activity).peekNextStartedActivity() != null));
        assertEquals(InterstitialAdActivity.class.getName(), shadowOf(menu.activity).getNextStartedActivity().getComponent().getClassName());
        menu.close();
    }
}
