/*
 * Robolectric tests of the account pages in SettingsActivity, each reached from a signed-in main
 * screen. setUp stores the demo credentials before signing in, and openAccount opens the menu page
 * from the Home tab's profile picture. The tests cover sign-out, a password change and a
 * mobile-number change. Each one checks both the app's preferences and the backend's stored
 * account. tearDown closes the settings driver, then the main one, then stops the backend.
 */
package com.ixsalor.z7.business.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionController;
import app.settings.AppPreferences;

import com.ixsalor.z7.R;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.intro.ui.IntroActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The account pages of SettingsActivity, reached from the Home tab's tiles, signed in as the seeded demo account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private BackendServer backend;
    private PageDriver main;
    /**
     * Set by openAccount or main.open; stays null if a test fails before either.
     */
    private PageDriver settings;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setEmail("demo@example.com");
        // The stored password is what the password test later expects to see replaced.
        AppPreferences.INSTANCE.setPassword("demo1234");
        main = PageDriver.signedIn(backend);
    }

    @After
    public void tearDown() {
        if (settings != null) settings.close();
        main.close();
        backend.stop();
    }

    /** The Home tab's profile picture opens the account page. */
    private void openAccount() throws InterruptedException {
        settings = main.open(R.id.bnvHome, R.id.iv_toolbar_home_photo);
        // The profile picture opens the settings screen on its menu layout.
        assertEquals(R.layout.fragment_menu, (int) settings.activity.pageStateHolder.getValue());
    }

    @Test
    public void signOutFromTheMenuClearsTheSessionAndReturnsToIntro() throws Exception {
        openAccount();
        // The main screen is paused while sign-out runs and resumed only after the checks, so its
        // reaction to the cleared session is seen on resume, through waitForStart below.
        main.controller.pause();
        settings.tap(R.id.menu_tv_sign_out);
        // Sign-out takes effect only after its confirmation dialog is accepted.
        settings.tapDialog(settings.activity.getString(R.string.common_ok));

        assertTrue(settings.activity.isFinishing());
        assertEquals("", AppPreferences.INSTANCE.getAccessToken());
        // Sign-out clears the token but keeps the e-mail, so the account can be filled in at the
        // next sign-in.
        assertEquals("demo@example.com", AppPreferences.INSTANCE.getEmail());
        // Idling lets the session's observers run before the cleared nickname is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SessionController.userData.nickName);
        main.controller.resume();
        // After resuming, the main screen must start IntroActivity because the session is gone.
        PageDriver.waitForStart(main.activity, IntroActivity.class);
    }

    @Test
    public void aNewPasswordReachesTheServerAndIsKept() throws Exception {
        openAccount();
        settings.tap(R.id.menu_tv_password);
        settings.waitForPage(R.layout.fragment_password);
        settings.type(R.id.password_et_new, "brand-new-pass");
        settings.type(R.id.password_et_confirm, "brand-new-pass");
        settings.tap(R.id.password_btn_submit);
        // The change is confirmed in a dialog before it is sent.
        settings.tapDialog(settings.activity.getString(R.string.common_ok));

        // The new password counts as applied once the stored access token differs from the demo
        // token.
        assertTrue(TestBackend.idleUntil(() -> !"demo-access-token".equals(AppPreferences.INSTANCE.getAccessToken()), 10000));
        assertEquals("brand-new-pass", AppPreferences.INSTANCE.getPassword());
        // The server's account record holds the new password as well as the app's preferences.
        assertEquals("brand-new-pass", backend.backend.account("demo@example.com").get("user_pass").getAsString());
    }

    @Test
    public void aNewMobileNumberIsConfirmedByItsCodeAndKept() throws Exception {
        // the Home tab's "Verify your mobile number" tile (shown while the random box is off) opens the mobile-number page
        main.tab(R.id.bnvHome);
        // The tile is checked as shown first, because this class never turns the random box on.
        assertTrue(main.activity.findViewById(R.id.view_home_cal_none).isShown());
        settings = main.open(main.activity.findViewById(R.id.view_home_cal_none));
        settings.tap(R.id.mobile_tv_country);
        // The country list opens as a DataFragment; this loop polls in 100 ms looper steps until
        // its view exists.
        assertTrue(TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return settings.page() instanceof app.data.DataFragment && settings.page().getView() != null;
        }, 10000));
        RecyclerView list = (RecyclerView) settings.view(R.id.data_rv_list);
        // Picks the first country in the list, which is the entry read as countryCode below.
        list.getChildAt(0).findViewById(R.id.holder_tel_data_tv_name).performClick();
        assertTrue(TestBackend.idleUntil(() -> settings.page() instanceof settings.fragment.MobileFragment && settings.page().getView() != null, 10000));
        // Read after the pick, so it is the code the first row stands for.
        String countryCode = app.mobile.TelDataStore.items.get(0).countryCode;
        settings.type(R.id.mobile_et_number, "5551234567");
        settings.tap(R.id.mobile_btn_submit);
        assertTrue(TestBackend.idleUntil(() -> settings.page() instanceof settings.fragment.PhoneAuthFragment && settings.page().getView() != null, 10000));
        // The code the server sent for this number is typed back into the confirmation page.
        settings.type(R.id.phone_auth_et_code, settings.lastCode());
        settings.tap(R.id.phone_auth_btn_confirm);

        // Confirming the code finishes the settings screen.
        assertTrue(TestBackend.idleUntil(settings.activity::isFinishing, 10000));
        assertEquals(countryCode, AppPreferences.INSTANCE.getCountryNo());
        assertEquals("5551234567", AppPreferences.INSTANCE.getMobileNo());
        // The server's account holds the same country and number as the app's preferences.
        assertEquals(countryCode, backend.backend.account("demo@example.com").get("country_no").getAsString());
        assertEquals("5551234567", backend.backend.account("demo@example.com").get("mobile_no").getAsString());
    }
}
