/*
 * Drives the app's activities under Robolectric as a user would. The static entry points store a
 * session, build the launcher, wait until it starts the main screen, and then build that screen
 * from the very intent it sent. Each later tap goes through follow, which clears the activity's
 * recorded starts, runs the tap and builds the next screen from the intent it records. Every step
 * that changes the UI idles the main looper so posted work runs before the next assertion, and
 * waits poll through TestBackend.idleUntil with a timeout. Static app state is reset before a
 * start so that leftovers from earlier tests cannot satisfy the waits.
 */
package com.ixsalor.z7;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;
import app.config.EndingConfig;
import app.lotto.LottoCodeEnum;
import app.network.callbacks.RedeemRateCache;
import app.session.SessionController;
import app.settings.AppPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsalor.z7.business.intro.ui.IntroActivity;
import com.ixsalor.z7.business.main.ui.MainActivity;

import currency.registry.CurrencyRegistry;

import java.time.Duration;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;

import server.BackendProbe;
import server.BackendServer;
import session.SessionAction;

/**
 * Drives a screen as a user would: starts the app from the launcher, taps the main screen's tabs and
 * tiles, follows them to the screen they start, types, taps, waits for the page.
 */
public final class PageDriver {
    /**
     * Kept so that screens started from this one share the same backend, and so lastCode can read
     * its outbox.
     */
    public final BackendServer backend;
    /**
     * Owns the activity's lifecycle; close and the tests drive pause, stop, restart and destroy
     * through it.
     */
    public final ActivityController<? extends BaseActivity> controller;
    public final BaseActivity activity;

    public PageDriver(BackendServer backend, ActivityController<? extends BaseActivity> controller) {
        this.backend = backend;
        this.controller = controller;
        // Taken once at construction, so it is the instance the controller built.
        this.activity = controller.get();
    }

    /** The launcher, with the stored session, goes straight on to the main screen, which is started as it asks. */
    public static PageDriver startMain(BackendServer backend) throws InterruptedException {
        // setup runs create, start and resume, so the launcher's start logic has already run when
        // the wait begins.
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        waitForStart(intro.get(), MainActivity.class);
        // getNextStartedActivity removes the intent it returns, whereas waitForStart only peeked
        // at it.
        Intent main = shadowOf(intro.get()).getNextStartedActivity();
        // The launcher is torn down first, so only the main screen stays live.
        intro.pause().stop().destroy();
        // Building from the launcher's own intent keeps any extras it passed.
        return new PageDriver(backend, Robolectric.buildActivity(MainActivity.class, main).setup());
    }

    /**
     * A fresh start with the demo account's stored session: the main screen, once the start's replies
     * are in (the wallets, the currencies, this hour's rates and fees).
     */
    public static PageDriver signedIn(BackendServer backend) throws InterruptedException {
        storedSession();
        // a new process has asked for no rates, read no favourites or wallets and chosen nothing to exchange into yet
        RedeemRateCache.lastXcRateMetaTime = RedeemRateCache.lastCurrencyRateMetaTime = RedeemRateCache.lastRedeemFeeMetaTime = 0;
        RedeemRateCache.currencySymbolList.clear();
        SessionController.pendingItems.clear();
        // gameCode is set back to the Lotto code so each test starts on the same game.
        RedeemRateCache.gameCode = LottoCodeEnum.Lotto.getCodeId();
        PageDriver main = startMain(backend);
        assertTrue("no start replies", TestBackend.idleUntil(() -> {
            // Each poll also moves the looper's clock forward 100 ms, so delayed posts run as well
            // as ready ones.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // the wallets and the XCash of this server's reply (a reply to an earlier test's start may come in late)
            return !SessionController.pendingItems.isEmpty() && SessionController.pointData.remainPoint == BackendProbe.xcAmountOf(backend, "demo@example.com")
                    && !CurrencyRegistry.currencyList.isEmpty()
                    && RedeemRateCache.xcRateSlots.size() == 60 && RedeemRateCache.redeemFeeRateSlots.size() == 60;
        }, 9000)); // before the main screen's 10-s timer asks again
        return main;
    }

    /** The demo account's stored session, its tutorial seen: the launcher goes straight on to the main screen. */
    public static void storedSession() {
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        AppPreferences.INSTANCE.setNeverSeeTutorial(true);
        // Unknown replaces whatever status an earlier test left, such as SignOut.
        SessionController.sessionStatus.setValue(SessionAction.Unknown);
    }

    /** The random box is on, and the phone allows the permissions the launcher checks for it. */
    public static void randomBoxOn() {
        Context app = RuntimeEnvironment.getApplication();
        // Grants the usage-stats app op for this app's own uid and package, so a check of that
        // mode reads allowed.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        ShadowSettings.setCanDrawOverlays(true);
        EndingConfig.instance.setEndingAvailable(true);
    }

    /** On the main screen: taps the tab, then the view of it, and follows to the screen that starts. */
    public PageDriver open(int tab, int viewId) throws InterruptedException {
        tab(tab);
        // The view is looked up after the tab tap, so it may be one that the tab has just shown.
        return open(activity.findViewById(viewId));
    }

    public void tab(int id) {
        // The tab id is looked up inside the bottom navigation view, so a view with the same id
        // elsewhere on the screen is not the one clicked.
        activity.<BottomNavigationView>findViewById(R.id.bnv).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of this screen and starts the screen it asks for (menu or settings), as a phone would; waits for its page. */
    public PageDriver open(View view) throws InterruptedException {
        return follow(view::performClick);
    }

    /** Taps the item of this screen's toolbar menu and starts the screen it asks for. */
    public PageDriver openMenuItem(int itemId) throws InterruptedException {
        Menu menu = activity.<Toolbar>findViewById(R.id.toolbar).getMenu();
        // The menu may be filled only after the screen starts, so this waits up to three seconds
        // for the item before tapping it.
        assertTrue("no menu item " + activity.getResources().getResourceEntryName(itemId), TestBackend.idleUntil(() -> menu.findItem(itemId) != null, 3000));
        // performIdentifierAction runs the item's action as a tap would; flag 0 asks for no extra
        // behaviour.
        return follow(() -> menu.performIdentifierAction(itemId, 0));
    }

    private PageDriver follow(Runnable tap) throws InterruptedException {
        // Clearing first means the intent read in started comes from this tap, not from an earlier
        // start by the screen.
        shadowOf(activity).clearNextStartedActivities();
        tap.run();
        return started();
    }

    /** Starts the screen this screen has asked for, as a phone would; waits for its page. */
    public PageDriver started() throws InterruptedException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("no screen started", next != null && next.getComponent() != null);
        Class<? extends BaseActivity> screen;
        try {
            // The target must be a BaseActivity, otherwise asSubclass throws ClassCastException; a
            // class that cannot be loaded becomes a test failure.
            screen = Class.forName(next.getComponent().getClassName()).asSubclass(BaseActivity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        // Built from the intent itself, so the screen sees the extras it was started with,
        // including the page number read just below.
        PageDriver started = new PageDriver(backend, Robolectric.buildActivity(screen, next).setup());
        // a screen of pages is asked for one of them
        if (next.hasExtra(screen.getSimpleName())) started.waitForPage(next.getIntExtra(screen.getSimpleName(), 0));
        return started;
    }

    /** Ends the screen. */
    public void close() {
        controller.pause().stop().destroy();
    }

    /** Lets the main looper (and its clock) run until the page shown is the given one. */
    public void waitForPage(int layoutId) throws InterruptedException {
        assertTrue("page " + activity.getResources().getResourceEntryName(layoutId) + " expected, is "
                        + activity.pageStateHolder.getValue(),
                TestBackend.idleUntil(() -> {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    // The page held by pageStateHolder must match and its fragment must have a
                    // view, so the page is both chosen and created before tests look inside it.
                    return Integer.valueOf(layoutId).equals(activity.pageStateHolder.getValue()) && page() != null && page().getView() != null;
                }, 10000));
    }

    public Fragment page() {
        // The cast means this works only for screens that are FragmentActivity; it returns null
        // when no fragment sits in page_container.
        return ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    public View view(int id) {
        // Looks only inside the current page's view, not the whole screen; page() must not be null
        // at this point.
        View view = page().getView().findViewById(id);
        assertTrue("no view " + activity.getResources().getResourceEntryName(id), view != null);
        return view;
    }

    /** The list of that id on this screen, laid out on a 1080 x 1920 display: its rows are there to tap. */
    public RecyclerView list(int id) {
        RecyclerView list = activity.findViewById(id);
        // Measuring and laying out at exactly 1080 by 1920 makes the RecyclerView create the rows
        // that fit, since it binds no children before layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /** The first row of that list on this screen (laid out) whose texts hold the text. */
    public View row(int listId, String text) {
        RecyclerView list = list(listId);
        // Only rows laid out as children are searched, so a row below the first 1920 px is not
        // found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no row with " + text);
    }

    public void type(int id, String text) {
        ((EditText) view(id)).setText(text);
        // Idling after setText runs whatever the change posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public void tap(int id) {
        view(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button with that text in the dialog shown. */
    public void tapDialog(String label) {
        // Only the most recently shown dialog is searched.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("no dialog", dialog != null && dialog.isShowing());
        // The search starts at the window's decor view, so it covers the dialog's content and its
        // button bar.
        Button button = findButton(dialog.getWindow().getDecorView(), label);
        assertTrue("no button " + label, button != null);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button findButton(View view, String label) {
        // contentEquals compares the label with the text as characters, so a spanned or styled
        // text still matches.
        if (view instanceof Button && label.contentEquals(((TextView) view).getText())) {
            return (Button) view;
        }
        // Children are searched depth-first in order, and the first match wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The visible texts under a view, one a line. */
    public static String texts(View view) {
        // A hidden or gone view adds nothing, and neither do its children, because the recursion
        // stops here.
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        // Each text is followed by a newline, so row matches on a substring of the joined texts.
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    /** Each view of those ids under root, laid out as the screen stands, is wider than 0 and shows a text. */
    public static void assertShown(View root, int... ids) {
        // Layout is requested from the root, and the looper idled, so the widths reflect the
        // current texts before they are read.
        root.getRootView().requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            TextView view = root.findViewById(id);
            // Each id must name a TextView; the message gives the id, its text and its width, so a
            // failure shows which view collapsed.
            assertTrue(root.getResources().getResourceEntryName(id) + " \"" + view.getText() + "\" is " + view.getWidth() + " px wide",
                    view.getWidth() > 0 && view.getText().length() > 0);
        }
    }

    /** The code the server last sent (it writes each one to its log). */
    public String lastCode() {
        // Only the newest entry is read; an empty outbox makes get(-1) throw.
        List<String> outbox = backend.backend.outbox;
        // The code is the six digits at the very end of that entry: a line ending "...123456"
        // yields "123456".
        Matcher m = Pattern.compile("(\\d{6})$").matcher(outbox.get(outbox.size() - 1));
        assertTrue(m.find());
        return m.group(1);
    }

    /** Waits until the activity has started a screen of that class. */
    public static void waitForStart(Activity activity, Class<?> target) throws InterruptedException {
        assertTrue("no " + target.getSimpleName() + " started", TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // peekNextStartedActivity leaves the intent in place, so a later
            // getNextStartedActivity can still take it.
            android.content.Intent next = shadowOf(activity).peekNextStartedActivity();
            // Only the next started intent is checked; if another screen was started first, its
            // intent stays at the head and the wait runs to its timeout.
            return next != null && next.getComponent() != null && target.getName().equals(next.getComponent().getClassName());
        }, 10000));
    }
}
