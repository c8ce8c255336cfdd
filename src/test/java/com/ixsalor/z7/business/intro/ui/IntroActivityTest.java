/*
 * Walks IntroActivity through its pages as a user would, using PageDriver to type, tap and wait
 * for each fragment layout against a local BackendServer. The paths covered are: sign-up with a
 * confirmation code, sign-in of a known account, the stored session that skips the intro on the
 * next start, back navigation, the terms in WebViewActivity, and the messages for bad input. Every
 * test starts a fresh backend and resets SessionController's status. Each test reaches the e-mail
 * page through the same agreement, permission and welcome pages.
 */
package com.ixsalor.z7.business.intro.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import app.session.SessionController;
import app.settings.AppPreferences;

import com.ixsalor.z7.R;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.webview.ui.WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

/** The start, sign-up and sign-in pages of IntroActivity against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class IntroActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // a fresh start: no sign-out pending from an earlier test in this process
        SessionController.sessionStatus.setValue(session.SessionAction.Unknown);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private PageDriver start() {
        // setup() takes the activity through create, start and resume, so the first page is
        // already under way when the driver wraps it.
        ActivityController<IntroActivity> controller = Robolectric.buildActivity(IntroActivity.class).setup();
        return new PageDriver(backend, controller);
    }

    /** From the intro page through the terms, permission and welcome pages to the e-mail page. */
    private void toEmailPage(PageDriver intro) throws Exception {
        intro.waitForPage(R.layout.fragment_agreement);
        ((CheckBox) intro.view(R.id.agreement_cb_terms)).setChecked(true);
        ((CheckBox) intro.view(R.id.agreement_cb_privacy)).setChecked(true);
        intro.tap(R.id.agreement_btn_next);
        intro.waitForPage(R.layout.fragment_permission);
        intro.tap(R.id.permission_btn_next);
        intro.waitForPage(R.layout.fragment_welcome);
        intro.tap(R.id.welcome_btn_email);
        intro.waitForPage(R.layout.fragment_email_auth);
    }

    @Test
    public void aNewUserSignsUpByEmailAndLandsInMain() throws Exception {
        PageDriver intro = start();
        toEmailPage(intro);
        // An address the backend does not know yet leads to the code page instead of straight into
        // the main screen.
        intro.type(R.id.email_et_email, "new.user@example.com");
        intro.type(R.id.email_et_password, "anything");
        intro.tap(R.id.email_btn_sign_in);
        intro.waitForPage(R.layout.fragment_login);
        // lastCode gives the code the backend issued for this sign-up, so the confirm step passes.
        intro.type(R.id.login_et_code, intro.lastCode());
        intro.tap(R.id.login_btn_confirm);
        intro.waitForPage(R.layout.fragment_register);
        // The password and its confirmation match, which lets the register page move on to the
        // profile page.
        intro.type(R.id.register_et_password, "secret12");
        intro.type(R.id.register_et_confirm, "secret12");
        intro.tap(R.id.register_btn_submit);
        intro.waitForPage(R.layout.fragment_profile);
        intro.type(R.id.profile_et_nickname, "Newbie");
        intro.type(R.id.profile_et_birth, "20000101");
        // Tapping the country field opens the data page; picking its first row returns to the
        // profile page, which must still hold the typed nickname.
        intro.tap(R.id.profile_tv_country);
        intro.waitForPage(R.layout.fragment_data);
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) intro.view(R.id.data_rv_list);
        list.getChildAt(0).findViewById(R.id.holder_tel_data_tv_tel).performClick();
        intro.waitForPage(R.layout.fragment_profile);
        assertEquals("Newbie", ((EditText) intro.view(R.id.profile_et_nickname)).getText().toString());
        intro.tap(R.id.profile_btn_submit);
        // Submitting the profile ends the intro by starting MainActivity.
        PageDriver.waitForStart(intro.activity, MainActivity.class);

        // A non-empty access token and the stored e-mail show that the sign-up left a session
        // behind.
        assertFalse(AppPreferences.INSTANCE.getAccessToken().isEmpty());
        assertEquals("new.user@example.com", AppPreferences.INSTANCE.getEmail());
        // born on 1 January 2000: the birthday of this year has come
        assertEquals(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - 2000), AppPreferences.INSTANCE.getAge());
        // The main screen is built from the very intent the intro started, and the test waits
        // until both the session's user data and some visible text carry the chosen nickname.
        Intent main = shadowOf(intro.activity).getNextStartedActivity();
        MainActivity mainActivity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(TestBackend.idleUntil(() -> "Newbie".equals(SessionController.userData.nickName), 10000));
        assertTrue(TestBackend.idleUntil(() -> shows(mainActivity.getWindow().getDecorView(), "Newbie"), 10000));
    }

    /** Whether a visible text of the view tree contains the given text. */
    private static boolean shows(android.view.View view, String text) {
        // A view that is not VISIBLE is not searched at all, so text inside a hidden or gone
        // parent never counts.
        if (view.getVisibility() != android.view.View.VISIBLE) {
            return false;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().contains(text)) {
            return true;
        }
        // Children are searched depth-first in index order, and the first match ends the search.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (shows(((android.view.ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void aKnownUserSignsInAndTheNextStartGoesStraightOn() throws Exception {
        PageDriver intro = start();
        toEmailPage(intro);
        intro.type(R.id.email_et_email, "demo@example.com");
        intro.type(R.id.email_et_password, "demo1234");
        intro.tap(R.id.email_btn_sign_in);
        // A right password for a known account skips the code page and goes straight to
        // MainActivity, and the intro finishes itself.
        PageDriver.waitForStart(intro.activity, MainActivity.class);
        assertTrue(intro.activity.isFinishing());

        // A second IntroActivity in the same process finds the stored session and moves on to
        // MainActivity without any input.
        PageDriver next = start();
        PageDriver.waitForStart(next.activity, MainActivity.class);
    }

    @Test
    public void backStepsToTheParentPage() throws Exception {
        PageDriver intro = start();
        toEmailPage(intro);
        // Back from the e-mail page goes to welcome rather than the permission page it came
        // through, then to the agreement page, and back there finishes the activity.
        intro.activity.onBackPressed();
        intro.waitForPage(R.layout.fragment_welcome);
        intro.activity.onBackPressed();
        intro.waitForPage(R.layout.fragment_agreement);
        intro.activity.onBackPressed();
        assertTrue(intro.activity.isFinishing());
    }

    @Test
    public void theTermsOpenInTheAppsWebScreen() throws Exception {
        PageDriver intro = start();
        intro.waitForPage(R.layout.fragment_agreement);
        // The terms link opens the app's own WebViewActivity, which must load the URL held in the
        // agreement_terms_url string resource.
        intro.tap(R.id.agreement_tv_terms);

        Intent web = shadowOf(intro.activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals(intro.activity.getString(R.string.agreement_terms_url), shadowOf(screen.webView).getLastLoadedUrl());
    }

    @Test
    public void wrongInputGetsTheAppsMessageAndStays() throws Exception {
        PageDriver intro = start();
        toEmailPage(intro);
        // With both fields still empty, the e-mail field shows the email_error_email message as
        // its error.
        intro.tap(R.id.email_btn_sign_in);
        assertEquals(intro.activity.getString(R.string.email_error_email), String.valueOf(((EditText) intro.view(R.id.email_et_email)).getError()));

        intro.type(R.id.email_et_email, "demo@example.com");
        intro.type(R.id.email_et_password, "wrong-password");
        intro.tap(R.id.email_btn_sign_in);
        // The server's refusal arrives as a toast, so the test waits for one before reading it,
        // and the page stays on the e-mail form.
        assertTrue(TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, 10000));
        assertEquals("The e-mail or password is wrong.", ShadowToast.getTextOfLatestToast());
        intro.waitForPage(R.layout.fragment_email_auth);

        // Only the e-mail is retyped, and an address the backend does not know leads to the code
        // page.
        intro.type(R.id.email_et_email, "someone.else@example.com");
        intro.tap(R.id.email_btn_sign_in);
        intro.waitForPage(R.layout.fragment_login);
        String right = intro.lastCode();
        // Whichever of the two fixed codes differs from the issued one is typed, so the entry is
        // always wrong and the page stays on the code form.
        intro.type(R.id.login_et_code, right.equals("000000") ? "111111" : "000000");
        intro.tap(R.id.login_btn_confirm);
        assertTrue(TestBackend.idleUntil(() -> "The code is wrong.".equals(ShadowToast.getTextOfLatestToast()), 10000));
        intro.waitForPage(R.layout.fragment_login);
    }
}
