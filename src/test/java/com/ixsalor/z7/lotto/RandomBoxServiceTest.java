package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.ixsalor.z7.business.ending.ui.EndingMoreHigherVersionActivity;
import com.ixsalor.z7.helper.service.LottoService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.time.Duration;

import app.config.EndingConfig;
import app.usage.monitor.AppUsageMonitor;
import app.usage.monitor.PackageRecordStore;
import io.realm.Realm;
import model.AppRecord;

/** The random box's service: leaving a followed app opens the ending screen once the box is due. */
@RunWith(RobolectricTestRunner.class)
public class RandomBoxServiceTest {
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

    @Test
    public void leavingAFollowedAppOpensTheBoxOncePerCycle() {
        front("com.example.game");
        assertNull(shadowOf(app).getNextStartedActivity());

        front("com.example.launcher");
        Intent shown = shadowOf(app).getNextStartedActivity();
        assertEquals(EndingMoreHigherVersionActivity.class.getName(), shown.getComponent().getClassName());
        assertTrue(System.currentTimeMillis() / 1000 - EndingConfig.instance.getEndingShowTimestamp() < 5);

        // within the cycle (62 s by default) leaving the app again shows nothing
        front("com.example.game");
        front("com.example.launcher");
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void leavingAnAppThatIsNotFollowedShowsNothing() {
        front("com.example.mail");
        front("com.example.launcher");
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
