package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.ixsalor.z7.R;
import com.ixsalor.z7.business.menu.ui.MenuActivity;
import com.ixsalor.z7.business.permission.ui.PermissionActivity;
import com.ixsalor.z7.helper.service.LottoService;
import com.sv.framework.multilingual.VibaSwitchMaterial;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import app.config.EndingConfig;

/** The random-box setting: turning it on asks for its permissions first; turning it off asks to confirm. */
@RunWith(RobolectricTestRunner.class)
public class RandomBoxTest {
    private ActivityController<MenuActivity> host;

    @Before
    public void open() {
        EndingConfig.instance.setEndingAvailable(false);
        // the home menu's random-box page
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("MenuActivity", R.layout.fragment_ending_popup);
        host = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void close() {
        host.destroy();
        EndingConfig.instance.setEndingAvailable(false);
    }

    private VibaSwitchMaterial box() {
        return host.get().findViewById(R.id.switchRandombox);
    }

    private void press(String label) {
        ViewGroup root = (ViewGroup) host.get().getDialog().getWindow().getDecorView();
        Button button = find(root, label);
        assertNotNull(label, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button find(ViewGroup group, String label) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof Button && label.contentEquals(((Button) child).getText())) {
                return (Button) child;
            }
            if (child instanceof ViewGroup) {
                Button found = find((ViewGroup) child, label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void switchingAsksForPermissionsThenTurnsTheBoxOnAndOff() {
        Context app = host.get().getApplicationContext();
        box().performClick();
        // no permission yet: the switch stays off and the permission screen opens
        assertFalse(box().isChecked());
        Intent asked = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), asked.getComponent().getClassName());
        assertFalse(EndingConfig.instance.isEndingAvailable());

        // the user allows both and comes back
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        host.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(box().isChecked());
        assertTrue(EndingConfig.instance.isEndingAvailable());
        assertEquals(View.VISIBLE, host.get().findViewById(R.id.appListRecyclerView).getVisibility());
        assertEquals(LottoService.class.getName(), shadowOf(host.get()).getNextStartedService().getComponent().getClassName());

        // turning it off asks first; cancelling keeps it on
        box().performClick();
        press("Cancel");
        assertTrue(box().isChecked());
        assertTrue(EndingConfig.instance.isEndingAvailable());

        box().performClick();
        press("Turn off");
        assertFalse(box().isChecked());
        assertFalse(EndingConfig.instance.isEndingAvailable());
        assertEquals(View.GONE, host.get().findViewById(R.id.appListRecyclerView).getVisibility());
    }
}
