/*
 * Exercises LottoService as it reacts to foreground-app changes reported through the shadowed
 * UsageStatsManager. Setup marks the ending screen available with a show timestamp of 0, stores
 * one selected AppRecord in the package store's Realm, and then starts the service; teardown
 * destroys the service and disables the ending. front adds a resumed event and advances the main
 * looper by the monitor's poll interval. leaveTheGame brings the followed package forward, then
 * the launcher, expects one start of EndingMoreHigherVersionActivity, builds that activity from
 * the intent and waits for a Smaato banner in its ad area. The tests then check the stop, the two
 * closes and the cycle on that screen.
 */
package com.ixsalor.z7.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.ending.ui.EndingMoreHigherVersionActivity;
import com.ixsalor.z7.helper.service.LottoService;
import com.smaato.sdk.banner.widget.BannerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import app.config.EndingConfig;
import app.ui.ads.AdFragment;
import app.usage.monitor.AppUsageMonitor;
import app.usage.monitor.PackageRecordStore;
import io.realm.Realm;
import model.AppRecord;

/** The random box: leaving a followed app, LottoService opens the ending screen with the popup ad, once a cycle. */
@RunWith(RobolectricTestRunner.class)
public class EndingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LottoService> service;

    @Before
    public void followOneApp() {
        EndingConfig.instance.setEndingAvailable(true);
        // A timestamp of 0 puts the last showing far in the past, so the first departure is not
        // held back by the cycle.
        EndingConfig.instance.setEndingShowTimestamp(0L);
        AppRecord record = new AppRecord();
        record.packageName = "com.example.game";
        record.title = "Game";
        // Only this record is selected; the mail app in the last test has no record at all.
        record.setSelected(true);
        Realm realm = Realm.getInstance(PackageRecordStore.INSTANCE.configuration());
        realm.executeTransaction(new com.applovin.exoplayer2.a.z_2(record));
        // The Realm instance is closed once the write is done.
        realm.close();
        // The service is created and started with flags 0 and startId 1, only after the record has
        // been written.
        service = Robolectric.buildService(LottoService.class).create().startCommand(0, 1);
    }

    @After
    public void stop() {
        service.destroy();
        // EndingConfig.instance is shared static state, so switching the ending off keeps it from
        // leaking into other tests.
        EndingConfig.instance.setEndingAvailable(false);
    }

    private void front(String packageName) {
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName).setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        // Idling the main looper for POLL_MS lets one poll of the monitor run and read the new
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppUsageMonitor.POLL_MS));
    }

    /** The app's log (its analytics events too) has a line starting so. */
    private static boolean logged(String start) {
        // Reads the log Robolectric captured for tag Z7 and matches by prefix, so any detail after
        // the prefix is ignored.
        return ShadowLog.getLogsForTag("Z7").stream().anyMatch(line -> line.msg.startsWith(start));
    }

    /** The followed app comes to the front, then the launcher: the service opens the ending screen, whose popup shows its ad. */
    private PageDriver leaveTheGame() throws InterruptedException {
        front("com.example.game");
        // Bringing the game forward starts nothing by itself; only leaving it does.
        assertNull(shadowOf(app).getNextStartedActivity());
        front("com.example.launcher");
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(EndingMoreHigherVersionActivity.class.getName(), sent.getComponent().getClassName());
        // The activity is built from the captured intent so it gets whatever the service put in
        // it, and setup carries it through to resumed.
        PageDriver page = new PageDriver(null, Robolectric.buildActivity(EndingMoreHigherVersionActivity.class, sent).setup());
        assertTrue(page.page() instanceof AdFragment);
        ViewGroup adArea = (ViewGroup) page.view(R.id.fragment_ad_rl_ad);
        // The banner arrives asynchronously, so this polls up to 5000 ms for exactly one child
        // that is a BannerView.
        assertTrue(TestBackend.idleUntil(() -> adArea.getChildCount() == 1 && adArea.getChildAt(0) instanceof BannerView, 5000));
        return page;
    }

    @Test
    public void leavingAFollowedAppShowsThePopupAdWhoseStopTurnsTheBoxOff() throws Exception {
        PageDriver page = leaveTheGame();
        // The show timestamp is in seconds, compared against currentTimeMillis / 1000, and must be
        // less than 5 s old, which proves this showing was recorded.
        assertTrue(System.currentTimeMillis() / 1000 - EndingConfig.instance.getEndingShowTimestamp() < 5);
        // the service hears that the screen has loaded; the popup names the ad's source
        assertTrue(logged("LottoService handleEndingMoreLoaded"));
        assertEquals("Smaato", ((TextView) page.view(R.id.fragment_ad_tv_ad_name)).getText().toString());
        assertEquals(View.VISIBLE, page.view(R.id.fragment_ad_cl_rect).getVisibility());
        // the popup's close and the ad's close each say what they do
        assertEquals("Close ad", ((TextView) page.view(R.id.fragment_ad_iv_rect_close)).getText().toString());

        // in stop mode its button asks before the box is stopped; stopping turns it off and closes the screen
        assertEquals("Do not show again", ((TextView) page.view(R.id.fragment_ad_tv_stop)).getText().toString());
        page.tap(R.id.fragment_ad_tv_stop);
        assertTrue(logged("event v24_global_aos_popup_level2_stop "));
        // The first tap only logs the event and asks; the activity keeps running until Stop is
        // chosen in the dialog.
        assertFalse(page.activity.isFinishing());
        page.tapDialog("Stop");
        assertFalse(EndingConfig.instance.isEndingAvailable());
        assertTrue(page.activity.isFinishing());
    }

    @Test
    public void theAdsCloseDropsOnlyTheAdThePopupsCloseEndsTheScreenAndTheBoxWaitsForItsCycle() throws Exception {
        PageDriver page = leaveTheGame();
        page.tap(R.id.fragment_ad_iv_rect_close);
        // The ad view is removed and its frame set to GONE, but the screen itself stays open.
        assertEquals(0, ((ViewGroup) page.view(R.id.fragment_ad_rl_ad)).getChildCount());
        assertEquals(View.GONE, page.view(R.id.fragment_ad_cl_rect).getVisibility());
        assertFalse(page.activity.isFinishing());
        page.tap(R.id.fragment_ad_iv_close);
        assertTrue(page.activity.isFinishing());

        // within the cycle (62 s by default) leaving the game again shows nothing
        front("com.example.game");
        front("com.example.launcher");
        // The show timestamp was just set, so within the cycle the service starts no second
        // activity.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leavingAnAppThatIsNotFollowedShowsNothing() {
        // No AppRecord exists for this package, so it is not followed and leaving it starts
        // nothing.
        front("com.example.mail");
        front("com.example.launcher");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
