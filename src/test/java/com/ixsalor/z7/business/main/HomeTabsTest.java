/*
 * Starts MainActivity with a stored demo session against a local BackendServer and checks the home
 * tab. The areas covered are the open lotto draw with its countdown and growing prize, notice
 * popups the user hides, and four rows of house ads with their popup, rolling and links. waitFor
 * advances the main looper's clock a second per check, so the screen's timers tick while the test
 * waits for a condition. tearDown closes the screen, turns EndingConfig's ending flag off and
 * stops the backend, so the next test starts without them.
 */
package com.ixsalor.z7.business.main;

import static com.ixsalor.z7.PageDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.config.EndingConfig;
import app.home.HomeFragment;
import app.lotto.LottoData;
import app.ui.adapter.HomeAdAdapter;
import app.ui.dialog.HomeAdDialog;
import app.ui.dialog.NoticePopupDialog;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.main.model.MainNoticeData;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.webview.ui.WebViewActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;
import tab.TabType;

/** The main screen's two tabs, signed in as the demo account against the test server. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    private BackendServer backend;
    private PageDriver main;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // The session is stored before any test opens the main screen, so startMain needs no
        // sign-in steps.
        PageDriver.storedSession();
    }

    @After
    public void tearDown() {
        if (main != null) main.close();
        EndingConfig.instance.setEndingAvailable(false);
        backend.stop();
    }

    private void open() throws InterruptedException {
        activity = (MainActivity) (main = PageDriver.startMain(backend)).activity;
    }

    /** Runs the main looper (and its clock, a second a step) until the condition holds. */
    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return TestBackend.idleUntil(() -> {
            // Each check first moves the looper's clock one second, so countdowns and rolling
            // timers advance even though little real time passes. The 30000 passed below is the
            // limit given to idleUntil.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        }, 30000);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheLottoItsCountdownAndItsGrowingPrize() throws Exception {
        open();
        main.tab(R.id.bnvHome);

        // the open draw from the server: its date, a countdown and the prize growing from what it carries
        assertTrue(waitFor(() -> LottoData.lottoDt > System.currentTimeMillis() / 1000));
        assertTrue(waitFor(() -> activity.findViewById(R.id.view_home_bottom_point).getVisibility() == View.VISIBLE));
        // days, hours, minutes and seconds apart, each with its unit
        View countdown = (View) activity.findViewById(R.id.view_quote_remain_day).getParent();
        // The countdown's texts must read days, then two-digit hours, minutes and seconds, each
        // followed by its unit on its own line. If the check fails, the message shows what was
        // read.
        assertTrue(texts(countdown), waitFor(() -> texts(countdown).matches("\\d+\nd\n\\d\\d\nh\n\\d\\d\nm\n\\d\\d\ns\n")));
        // Seconds left, leaving out days: hours × 3600 + minutes × 60 + seconds. For 0 h 42 m 10 s
        // that is 2530, which must lie above 0 and at most 3600.
        long left = Long.parseLong(text(R.id.view_quote_remain_hour)) * 3600 + Long.parseLong(text(R.id.view_quote_remain_min)) * 60
                + Long.parseLong(text(R.id.view_quote_remain_sec));
        assertTrue(left > 0 && left <= 3600);
        // The prize is shown with thousands separators, so commas are stripped before parsing; for
        // example, 3,125,000 becomes 3125000.
        long prize = Long.parseLong(text(R.id.view_home_bottom_point).replace(",", ""));
        assertTrue(prize >= 3000000);
        // the prize with its unit; no text reads as a raw template
        assertEquals("XC", text(R.id.view_home_bottom_point2));
        assertFalse(texts(activity.findViewById(R.id.vp)).contains("_value_"));
    }

    @Test
    public void aHomePageMadeAfterTheLottoLoadedShowsTheGrowingPrizeFromItsFirstTick() throws Exception {
        open();
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);
        bnv.findViewById(R.id.bnvHome).performClick();
        assertTrue(waitFor(() -> LottoData.lottoDt > System.currentTimeMillis() / 1000));

        // the menu tab is a second home page, made now: the prize it first shows has grown through the hour's draw
        bnv.findViewById(R.id.bnvMenu).performClick();
        assertTrue(waitFor(() -> activity.findViewById(R.id.view_home_bottom_point).getVisibility() == View.VISIBLE));
        long shown = Long.parseLong(text(R.id.view_home_bottom_point).replace(",", ""));
        long now = System.currentTimeMillis() / 1000;
        // The draw is taken to have started an hour before lottoDt.
        long start = LottoData.lottoDt - 3600;
        boolean grownSoFar = false;
        // The shown value may have been computed in any of the last four seconds, so each t from
        // now - 3 to now is tried, and a match with any one passes.
        for (long t = now - 3; t <= now; t++) {
            // Before the final 5 s the prize grows linearly as (t - start) × amountTotal / 3600,
            // and from then on the whole amountTotal counts. With amountTotal 3600000 and t 1800 s
            // after start, grown is 1800000.
            long grown = t < LottoData.lottoDt - 5 ? (t - start) * LottoData.amountTotal / 3600 : LottoData.amountTotal;
            // amountForward is added to the grown part to give the expected display.
            grownSoFar |= shown == LottoData.amountForward + grown;
        }
        assertTrue("shown " + shown, grownSoFar);
    }

    @Test
    public void aHiddenNoticeStaysAwayForItsTermAndAnotherStillShows() throws Exception {
        // with the random box on, the home tab asks for the server's notices
        PageDriver.randomBoxOn();
        open();
        main.tab(R.id.bnvHome);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof NoticePopupDialog));
        NoticePopupDialog popup = (NoticePopupDialog) ShadowDialog.getLatestDialog();
        popup.findViewById(R.id.dialog_notice_popup_tv_hide).performClick();
        assertFalse(popup.isShowing());

        // The resumed HomeFragment is found among the activity's fragments so that its popup
        // method can be called directly.
        HomeFragment home = null;
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment && f.isResumed()) home = (HomeFragment) f;
        }
        MainNoticeData hidden = new MainNoticeData();
        hidden.mainNoticeNo = 1;
        // Offering a notice numbered 1 again opens nothing new: the latest dialog is still the
        // closed popup.
        home.showNoticePopups(new ArrayList<>(Collections.singletonList(hidden)));
        assertSame(popup, ShadowDialog.getLatestDialog());

        MainNoticeData other = new MainNoticeData();
        other.mainNoticeNo = 2;
        // A notice with a different number still opens a new, showing dialog.
        home.showNoticePopups(new ArrayList<>(Collections.singletonList(other)));
        assertTrue(ShadowDialog.getLatestDialog() != popup && ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void homeTabShowsItsHouseAdRowsWhichTurnAndOpenTheirLinks() throws Exception {
        open();
        // the start's request for the rows' positions has been answered when the user taps Home
        assertTrue(waitFor(() -> ad.house.NativeAdCache.adLoaderB == null));
        main.tab(R.id.bnvHome);
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + TabType.Home.getNo());
        // each row of the server's house ads shows, as high as the display's width makes it
        for (int id : new int[] {R.id.rv_home_ad_first, R.id.rv_home_ad_second, R.id.rv_home_ad_third, R.id.rv_home_ad_fourth}) {
            RecyclerView row = activity.findViewById(id);
            // A row counts as shown only when it is visible, laid out with a positive height and
            // holding at least one child.
            assertTrue(waitFor(() -> row.getVisibility() == View.VISIBLE && row.getHeight() > 0 && row.getChildCount() > 0));
        }
        // the popup opened on the visit shows the first row's first ad, come in since
        HomeAdDialog popup = home.getDialogAd();
        assertTrue(popup.isShowing() && popup.findViewById(R.id.dialog_home_ad_iv).getVisibility() == View.VISIBLE);
        // The popup's image carries an ad's landing URL as its tag, which must equal that of the
        // first ad cached for the first row.
        assertEquals(ad.house.NativeAdCache.homeAdsFirst.get(0).lendingUrl, popup.findViewById(R.id.dialog_home_ad_iv).getTag());
        // in the holder of its ad's style
        RecyclerView first = activity.findViewById(R.id.rv_home_ad_first);
        RecyclerView second = activity.findViewById(R.id.rv_home_ad_second);
        assertTrue(first.getChildViewHolder(first.getChildAt(0)) instanceof HomeAdAdapter.WideAdViewHolder);
        assertTrue(second.getChildViewHolder(second.getChildAt(0)) instanceof HomeAdAdapter.RectPaddingAdViewHolder);

        // the first row shows its next ad after its rolling interval (3 s)
        Object shown = home.homeAdAdapterFirst.getAd(0);
        assertTrue(waitFor(() -> home.homeAdAdapterFirst.getAd(0) != shown));

        // a tapped ad opens a web link in the app's web screen, any other link outside
        shadowOf(activity).clearNextStartedActivities();
        first.getChildAt(0).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The web screen receives the landing URL as a string extra keyed by WebViewActivity's
        // simple class name.
        assertEquals(home.homeAdAdapterFirst.getAd(0).lendingUrl, web.getStringExtra(WebViewActivity.class.getSimpleName()));
        RecyclerView third = activity.findViewById(R.id.rv_home_ad_third);
        // The third row is given time to roll to an ad whose link uses the market scheme; the tap
        // must open that link with a plain VIEW intent, not the web screen.
        assertTrue(waitFor(() -> home.homeAdAdapterThird.getAd(0).lendingUrl.startsWith("market:")));
        third.getChildAt(0).performClick();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("market://details?id=com.ixsalor.z7", outside.getDataString());
    }
}
