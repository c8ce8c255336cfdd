package com.ixsalor.z7.business.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.session.SessionController;
import app.settings.AppPreferences;

import com.ixsalor.z7.R;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.intro.ui.IntroActivity;
import com.ixsalor.z7.business.main.ui.MainActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import session.SessionAction;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;

/** The account pages of SettingsActivity, signed in as the seeded demo account. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // a fresh start: no sign-out pending from an earlier test in this process
        SessionController.sessionStatus.setValue(session.SessionAction.Unknown);
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        AppPreferences.INSTANCE.setEmail("demo@example.com");
        AppPreferences.INSTANCE.setPassword("demo1234");
        // the session state is static: an earlier test may have left a sign-out in it
        SessionController.sessionStatus.setValue(SessionAction.Unknown);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PageDriver open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)
                .putExtra(SettingsActivity.class.getSimpleName(), page);
        return new PageDriver(backend, Robolectric.buildActivity(SettingsActivity.class, intent).setup());
    }

    @Test
    public void signOutFromTheMenuClearsTheSessionAndReturnsToIntro() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        assertTrue(TestBackend.idleUntil(() -> "Demo".equals(SessionController.userData.nickName), 10000));
        main.pause();
        PageDriver settings = open(R.layout.fragment_menu);
        settings.waitForPage(R.layout.fragment_menu);
        settings.tap(R.id.menu_tv_sign_out);
        settings.tapDialog(settings.activity.getString(R.string.common_ok));

        assertTrue(settings.activity.isFinishing());
        assertEquals("", AppPreferences.INSTANCE.getAccessToken());
        assertEquals("demo@example.com", AppPreferences.INSTANCE.getEmail());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", SessionController.userData.nickName);
        main.resume();
        PageDriver.waitForStart(main.get(), IntroActivity.class);
    }

    @Test
    public void aNewPasswordReachesTheServerAndIsKept() throws Exception {
        PageDriver settings = open(R.layout.fragment_menu);
        settings.waitForPage(R.layout.fragment_menu);
        settings.tap(R.id.menu_tv_password);
        settings.waitForPage(R.layout.fragment_password);
        settings.type(R.id.password_et_new, "brand-new-pass");
        settings.type(R.id.password_et_confirm, "brand-new-pass");
        settings.tap(R.id.password_btn_submit);
        settings.tapDialog(settings.activity.getString(R.string.common_ok));

        assertTrue(TestBackend.idleUntil(() -> !"demo-access-token".equals(AppPreferences.INSTANCE.getAccessToken()), 10000));
        assertEquals("brand-new-pass", AppPreferences.INSTANCE.getPassword());
        assertEquals("brand-new-pass", backend.backend.account("demo@example.com").get("user_pass").getAsString());
    }

    @Test
    public void aNewMobileNumberIsConfirmedByItsCodeAndKept() throws Exception {
        PageDriver settings = open(R.layout.fragment_mobile);
        settings.waitForPage(R.layout.fragment_mobile);
        settings.tap(R.id.mobile_tv_country);
        assertTrue(TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return settings.page() instanceof app.data.DataFragment && settings.page().getView() != null;
        }, 10000));
        RecyclerView list = (RecyclerView) settings.view(R.id.data_rv_list);
        list.getChildAt(0).findViewById(R.id.holder_tel_data_tv_name).performClick();
        assertTrue(TestBackend.idleUntil(() -> settings.page() instanceof settings.fragment.MobileFragment && settings.page().getView() != null, 10000));
        String countryCode = app.mobile.TelDataStore.items.get(0).countryCode;
        settings.type(R.id.mobile_et_number, "5551234567");
        settings.tap(R.id.mobile_btn_submit);
        assertTrue(TestBackend.idleUntil(() -> settings.page() instanceof settings.fragment.PhoneAuthFragment && settings.page().getView() != null, 10000));
        settings.type(R.id.phone_auth_et_code, settings.lastCode());
        settings.tap(R.id.phone_auth_btn_confirm);

        assertTrue(TestBackend.idleUntil(settings.activity::isFinishing, 10000));
        assertEquals(countryCode, AppPreferences.INSTANCE.getCountryNo());
        assertEquals("5551234567", AppPreferences.INSTANCE.getMobileNo());
        assertEquals(countryCode, backend.backend.account("demo@example.com").get("country_no").getAsString());
        assertEquals("5551234567", backend.backend.account("demo@example.com").get("mobile_no").getAsString());
    }
}
