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
import com.ixsalor.z7.business.ending.ui.EndingMoreLowerVersionActivity;
import com.ixsalor.z7.business.lozzifirends.ui.LozziFriendsActivity;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.business.tutorial.ui.TutorialActivity;

import java.time.Duration;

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
    private ActivityController<TutorialActivity> tutorial;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        SessionController.sessionStatus.setValue(SessionAction.Unknown);
    }

    @After
    public void tearDown() {
        if (tutorial != null) tutorial.pause().stop().destroy();
        if (main != null) main.close();
        backend.stop();
    }

    private static Fragment page(TutorialActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    private static void waitForPage(TutorialActivity activity, int page) throws InterruptedException {
        assertTrue(TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.pageStateHolder.getValue() == page && page(activity) != null && page(activity).getView() != null;
        }, 10000));
    }

    @Test
    public void firstSignInRunsTheTutorialItsRewardAndBonusPagesBackToTheMainScreen() throws Exception {
        // the launcher's start with the stored session of a user who has not seen the tutorial: the
        // main screen's user info tells that the user is confirmed
        AppPreferences.INSTANCE.setNeverSeeTutorial(false);
        SessionController.typeState.setValue(AuthConfirmState.Dummy);
        MainActivity activity = (MainActivity) (main = PageDriver.startMain(backend)).activity;
        PageDriver.waitForStart(activity, TutorialActivity.class);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TutorialActivity.class.getName(), opened.getComponent().getClassName());

        TutorialActivity screen = (tutorial = Robolectric.buildActivity(TutorialActivity.class, opened).setup()).get();
        waitForPage(screen, R.layout.activity_tutorial);
        assertTrue(page(screen) instanceof TutorialFragment);

        // the arrow moves through the four steps; the last one shows the button that asks for the reward
        View view = page(screen).getView();
        ViewPager2 steps = view.findViewById(R.id.fragment_tutorial_vp);
        for (int i = 0; i < 3; i++) {
            assertEquals(View.INVISIBLE, view.findViewById(R.id.txtNext).getVisibility());
            view.findViewById(R.id.ivNext).performClick();
        }
        assertEquals(3, steps.getCurrentItem());
        assertEquals(View.VISIBLE, view.findViewById(R.id.txtNext).getVisibility());
        view.findViewById(R.id.txtNext).performClick();

        // the server credits the reward; the bonus page states it
        waitForPage(screen, R.layout.fragment_bonus);
        assertTrue(backend.backend.account("demo@example.com").get("tutorial_rewarded").getAsBoolean());
        View bonus = page(screen).getView();
        assertTrue(((TextView) bonus.findViewById(R.id.txtBonus)).getText().toString().contains("1,000"));

        bonus.findViewById(R.id.btnGetBonus).performClick();
        waitForPage(screen, R.layout.fragment_double_bonus);
        // back is ignored on the double-bonus page
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // starting to play leaves the tutorial for the main screen under it
        page(screen).getView().findViewById(R.id.tvStartPlaying).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        assertTrue(AppPreferences.INSTANCE.isNeverSeeTutorial());
    }

    @Test
    public void noThanksOnTheBonusPageLeavesTheTutorial() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), TutorialActivity.class)
                .putExtra("TutorialActivity", R.layout.fragment_bonus);
        TutorialActivity screen = (tutorial = Robolectric.buildActivity(TutorialActivity.class, intent).setup()).get();
        waitForPage(screen, R.layout.fragment_bonus);

        page(screen).getView().findViewById(R.id.btnNoThanks).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(screen.isFinishing());
    }

    @Test
    public void theFriendsScreenStartsByIntentOnTheTutorialPage() throws Exception {
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LozziFriendsActivity.class)
                .putExtra("TutorialActivity", R.id.page_container_tutorial);
        ActivityController<LozziFriendsActivity> friends = Robolectric.buildActivity(LozziFriendsActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment shown = friends.get().getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(shown instanceof TutorialFragment);
        assertTrue(shown.getView().isShown());

        // the "replace" page closes it
        friends.get().currentPage.setValue(R.id.page_container_replace);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(friends.get().isFinishing());
        friends.pause().stop().destroy();
    }

    /** The ending screen below Android 10 (EndingScreenTest opens the one above through LottoService's intent). */
    @Test
    public void theLowerVersionsEndingScreenStartsByIntent() {
        ActivityController<EndingMoreLowerVersionActivity> ending = Robolectric.buildActivity(EndingMoreLowerVersionActivity.class).setup();
        assertTrue(ending.get().getWindow().getDecorView().isShown());
        assertFalse(ending.get().isFinishing());
        ending.pause().stop().destroy();
    }
}
