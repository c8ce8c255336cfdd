package com.ixsalor.z7.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.viewpager2.widget.ViewPager2;

import app.settings.AppPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.main.ui.MainActivity;

import geo.country.BooleanEnum;

import popup.PopupDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;
import tab.TabType;

/** The main screen: it opens on the XCash tab; a bottom-navigation choice shows its page and restyles the toolbar. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private BackendServer backend;
    private org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        // The session status is static: a signed-out status left by another test skips the request.
        app.session.SessionController.sessionStatus.setValue(session.SessionAction.Unknown);
    }

    @After
    public void tearDown() {
        // The screen ends, so its subscriptions do not outlive the test.
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    @Test
    public void opensOnXCashAndTheBottomNavigationSwitchesPages() throws Exception {
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        ViewPager2 pager = activity.findViewById(R.id.vp);
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);

        assertEquals(TabType.XCash.getNo(), pager.getCurrentItem());
        assertEquals(R.id.bnvXCash, bnv.getSelectedItemId());
        assertEquals(BooleanEnum.False, activity.isToolbarWhite.getValue());

        bnv.findViewById(R.id.bnvHome).performClick();
        TestBackend.idleUntil(() -> pager.getCurrentItem() == TabType.Home.getNo(), 2000);

        assertEquals(TabType.Home.getNo(), pager.getCurrentItem());
        assertEquals(R.id.bnvHome, bnv.getSelectedItemId());
        assertEquals(BooleanEnum.True, activity.isToolbarWhite.getValue());
    }

    @Test
    public void theServersInformationMessageShowsAsItsDialog() throws Exception {
        MainActivity activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();

        // The seeded message is a one-button message with a title: a PopupDialog.
        assertTrue(TestBackend.idleUntil(() -> activity.getDialog() instanceof PopupDialog, 10000));
        PopupDialog dialog = (PopupDialog) activity.getDialog();
        assertEquals("Welcome", ((android.widget.TextView) dialog.findViewById(R.id.dialog_popup_tv_title)).getText().toString());

        dialog.findViewById(R.id.dialog_popup_tv_positive).performClick();

        assertNull(activity.getDialog());
    }
}
