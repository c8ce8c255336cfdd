package com.ixsalor.z7.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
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
import org.robolectric.android.controller.ActivityController;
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

/** The random box's ending screen, opened by the intent LottoService sends when the user leaves a followed app. */
@RunWith(RobolectricTestRunner.class)
public class EndingScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<LottoService> service;

    @Before
    public void followOneApp() {
        EndingConfig.instance.setEndingAvailable(true);
        EndingConfig.instance.setEndingShowTimestamp(0L);
        AppRecord record = new AppRecord();
        record.packageName = "com.example.game";
        record.title = "Game";
        record.setSelected(true);
        Realm realm = Realm.getInstance(PackageRecordStore.INSTANCE.configuration());
        realm.executeTransaction(new com.applovin.exoplayer2.a.z_2(record));
        realm.close();
        service = Robolectric.buildService(LottoService.class).create().startCommand(0, 1);
    }

    @After
    public void stop() {
        service.destroy();
        EndingConfig.instance.setEndingAvailable(false);
    }

    private void front(String packageName) {
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE));
        usage.addEvent(ShadowUsageStatsManager.EventBuilder.buildEvent()
                .setPackage(packageName).setTimeStamp(System.currentTimeMillis())
                .setEventType(UsageEvents.Event.ACTIVITY_RESUMED).build());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AppUsageMonitor.POLL_MS));
    }

    /** The app's log (its analytics events too) has a line starting so. */
    private static boolean logged(String start) {
        return ShadowLog.getLogsForTag("Z7").stream().anyMatch(line -> line.msg.startsWith(start));
    }

    @Test
    public void theEndingScreenShowsThePopupAdWhoseStopTurnsTheBoxOff() throws Exception {
        front("com.example.game");
        front("com.example.launcher");
        Intent sent = shadowOf(app).getNextStartedActivity();
        ActivityController<EndingMoreHigherVersionActivity> ending = Robolectric.buildActivity(EndingMoreHigherVersionActivity.class, sent).setup();

        // the popup ad shows its ad; the service hears that the screen has loaded
        PageDriver page = new PageDriver(null, ending);
        assertTrue(page.page() instanceof AdFragment);
        ViewGroup adArea = (ViewGroup) page.view(R.id.fragment_ad_rl_ad);
        assertTrue(TestBackend.idleUntil(() -> adArea.getChildCount() == 1 && adArea.getChildAt(0) instanceof BannerView, 5000));
        assertTrue(logged("LottoService handleEndingMoreLoaded"));

        // in stop mode its button asks before the box is stopped; stopping turns it off and closes the screen
        assertEquals("Do not show again", ((TextView) page.view(R.id.fragment_ad_tv_stop)).getText().toString());
        page.tap(R.id.fragment_ad_tv_stop);
        assertTrue(logged("event v24_global_aos_popup_level2_stop "));
        page.tapDialog("Stop");
        assertFalse(EndingConfig.instance.isEndingAvailable());
        assertTrue(ending.get().isFinishing());
    }
}
