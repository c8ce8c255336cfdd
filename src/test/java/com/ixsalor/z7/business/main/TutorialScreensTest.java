/*
 * Robolectric tests of the tutorial that a first sign-in opens, and of the friends activity
 * started straight from an intent. setUp starts the backend, stores an access token and resets the
 * session status to Unknown. toBonusPage then drives the flow from the launcher start through the
 * four tutorial steps to the bonus page. Two tests branch from that page: taking the bonus, or
 * turning it down. The third builds LozziFriendsActivity itself, with an extra that selects the
 * tutorial page. tearDown closes the tutorial driver before the main one, since the tutorial was
 * started on top of the main screen.
 */
package com.ixsalor.z7.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.session.SessionController;
import app.settings.AppPreferences;
import app.tutorial.TutorialFragment;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.lozzifirends.ui.LozziFriendsActivity;
import com.ixsalor.z7.business.tutorial.ui.TutorialActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import geo.country.AuthConfirmState;
import session.SessionAction;

/** The tutorial that the first sign-in opens (against the test server), and the screens that start by intent. */
@RunWith(RobolectricTestRunner.class)
public class TutorialScreensTest {
    private BackendServer backend;
    private PageDriver main;
    /**
     * The driver of the activity that the main screen starts; it stays null in tests that never
     * reach the tutorial.
     */
    private PageDriver tutorial;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        SessionController.sessionStatus.setValue(SessionAction.Unknown);
    }

    @After
    public void tearDown() {
        if (tutorial != null) tutorial.close();
        if (main != null) main.close();
        backend.stop();
    }

    /**
     * The launcher's start with the stored session of a user who has not seen the tutorial: the main
     * screen's user info tells that the user is confirmed, and the main screen opens the tutorial. Its
     * arrow moves through the four steps; the last one shows the button that asks for the reward, and
     * the server credits it: the bonus page states it.
     */
    private void toBonusPage() throws InterruptedException {
        // Without this flag the main screen would not open the tutorial at all.
        AppPreferences.INSTANCE.setNeverSeeTutorial(false);
        SessionController.typeState.setValue(AuthConfirmState.Dummy);
        main = PageDriver.startMain(backend);
        // Waits until the main activity has started TutorialActivity, then takes a driver for that
        // started activity.
        PageDriver.waitForStart(main.activity, TutorialActivity.class);
        tutorial = main.started();
        tutorial.waitForPage(R.layout.activity_tutorial);
        assertTrue(tutorial.page() instanceof TutorialFragment);

        View view = tutorial.page().getView();
        ViewPager2 steps = view.findViewById(R.id.fragment_tutorial_vp);
        // Three arrow taps move from step 0 to step 3; on each of the first three steps the reward
        // button is still INVISIBLE.
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, view.findViewById(R.id.txtNext).getVisibility());
            view.findViewById(R.id.ivNext).performClick();
        }
        // Index 3 is the fourth and last step.
        assertEquals(3, steps.getCurrentItem());
        assertEquals(View.VISIBLE, view.findViewById(R.id.txtNext).getVisibility());
        // The reward button is tapped only after the check above, so the flow confirms the button
        // appears on the last step alone.
        view.findViewById(R.id.txtNext).performClick();

        tutorial.waitForPage(R.layout.fragment_bonus);
        // The server's own account record shows that the reward was credited, not just the page.
        assertTrue(backend.backend.account("demo@example.com").get("tutorial_rewarded").getAsBoolean());
        assertTrue(((TextView) tutorial.view(R.id.txtBonus)).getText().toString().contains("1,000"));
    }

    @Test
    public void firstSignInRunsTheTutorialItsRewardAndBonusPagesBackToTheMainScreen() throws Exception {
        toBonusPage();
        // Taking the bonus leads to the double-bonus page.
        tutorial.tap(R.id.btnGetBonus);
        tutorial.waitForPage(R.layout.fragment_double_bonus);
        // back is ignored on the double-bonus page
        tutorial.activity.onBackPressed();
        // isFinishing stays false, so back did not close the activity.
        assertFalse(tutorial.activity.isFinishing());

        // starting to play leaves the tutorial for the main screen under it
        tutorial.tap(R.id.tvStartPlaying);
        assertTrue(tutorial.activity.isFinishing());
        // Leaving through start playing also sets the flag that stops the tutorial from opening
        // again.
        assertTrue(AppPreferences.INSTANCE.isNeverSeeTutorial());
    }

    @Test
    public void noThanksOnTheBonusPageLeavesTheTutorial() throws Exception {
        toBonusPage();
        tutorial.tap(R.id.btnNoThanks);
        // Turning the bonus down finishes the tutorial activity directly, without the double-bonus
        // page.
        assertTrue(tutorial.activity.isFinishing());
    }

    @Test
    public void theFriendsScreenStartsByIntentOnTheTutorialPage() throws Exception {
        // The extra is keyed "TutorialActivity" and carries the tutorial container's id, which
        // selects the page the activity opens on.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LozziFriendsActivity.class)
                .putExtra("TutorialActivity", R.id.page_container_tutorial);
        // setup() carries the activity through create, start and resume.
        ActivityController<LozziFriendsActivity> friends = Robolectric.buildActivity(LozziFriendsActivity.class, intent).setup();
        // Idling runs the pending fragment transaction, so the page is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = friends.get().getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(shown instanceof TutorialFragment);
        assertTrue(shown.getView().isShown());

        // the "replace" page closes it
        friends.get().currentPage.setValue(R.id.page_container_replace);
        // The idle lets the page-state observer react to the new value.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(friends.get().isFinishing());
        // This activity has no PageDriver, so the test ends its lifecycle itself.
        friends.pause().stop().destroy();
    }
}
