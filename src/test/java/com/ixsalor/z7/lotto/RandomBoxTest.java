/*
 * Opens the Home tab's random-box page signed in and drives its switch through the permission
 * flow. EndingConfig's shared flag is forced false before and after each test, since the test
 * turns it on. Granting is simulated by allowing the usage-stats app op and overlays through the
 * shadows, then pausing and resuming the activity so it checks again. Turning the box off goes
 * through a confirm dialog, tapped by its button text.
 */
package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.permission.ui.PermissionActivity;
import com.ixsalor.z7.helper.service.LottoService;
import com.sv.framework.multilingual.VibaSwitchMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSettings;

import app.config.EndingConfig;
import server.BackendServer;

/** The random-box setting: turning it on asks for its permissions first; turning it off asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class RandomBoxTest {
    private BackendServer server;
    private PageDriver main;
    private PageDriver host;

    @Before
    public void open() throws Exception {
        // The flag lives in a shared singleton; forcing it off makes the switch start off whatever
        // an earlier test left.
        EndingConfig.instance.setEndingAvailable(false);
        server = TestBackend.start();
        // the Home tab's random-box tile
        host = (main = PageDriver.signedIn(server)).open(R.id.bnvHome, R.id.ll_calculate_cycle_wrap_btn);
    }

    @After
    public void close() {
        if (host != null) host.close();
        if (main != null) main.close();
        server.stop();
        // Reset again so this test's turning the box on does not carry into the next one.
        EndingConfig.instance.setEndingAvailable(false);
    }

    private VibaSwitchMaterial box() {
        return host.activity.findViewById(R.id.switchRandombox);
    }

    @Test
    public void switchingAsksForPermissionsThenTurnsTheBoxOnAndOff() throws Exception {
        Context app = host.activity.getApplicationContext();
        box().performClick();
        // no permission yet: the switch stays off and the permission screen opens
        assertFalse(box().isChecked());
        // The activity started by the click must be the permission screen.
        Intent asked = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertFalse(EndingConfig.instance.isEndingAvailable());

        // the user allows both and comes back
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        // Pausing and resuming stands for coming back from the permission screen, which is when
        // the page checks the permissions again.
        host.controller.pause().resume();
        // Runs the tasks queued on the main looper so the work that resume started is done before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box().isChecked());
        assertTrue(EndingConfig.instance.isEndingAvailable());
        assertEquals(View.VISIBLE, host.activity.findViewById(R.id.appListRecyclerView).getVisibility());
        // Turning the box on also starts LottoService.
        assertEquals(LottoService.class.getName(), shadowOf(host.activity).getNextStartedService().getComponent().getClassName());

        // turning it off asks first; cancelling keeps it on
        box().performClick();
        host.tapDialog("Cancel");
        assertTrue(box().isChecked());
        assertTrue(EndingConfig.instance.isEndingAvailable());

        box().performClick();
        // The confirming button turns the switch and the flag off and hides the app list.
        host.tapDialog("Turn off");
        assertFalse(box().isChecked());
        assertFalse(EndingConfig.instance.isEndingAvailable());
        assertEquals(View.GONE, host.activity.findViewById(R.id.appListRecyclerView).getVisibility());
    }
}
