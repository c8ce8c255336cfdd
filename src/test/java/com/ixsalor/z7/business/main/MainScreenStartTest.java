/*
 * Robolectric tests that start the main activity against a local test backend and check what the
 * first screen shows: the XCash tab's wallet lists, the rate carousel after a pause and resume,
 * the bottom-navigation tabs and the server's information dialog. setUp starts a fresh backend and
 * stores a session, and each test then calls start(), which fills main and activity. tearDown
 * closes the driver only if a test got that far, then stops whichever backend is current. Every
 * wait goes through waitFor, which moves the main looper's clock forward on each poll so that the
 * app's delayed work comes due quickly. Some tests reset static caches or preferences first,
 * because that state sits in static fields and app-wide settings rather than in the activity.
 */
package com.ixsalor.z7.business.main;

import static com.ixsalor.z7.PageDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.network.callbacks.RedeemRateCache;
import app.settings.AppPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.main.ui.MainActivity;

import currency.registry.CurrencyRegistry;

import geo.country.BooleanEnum;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import popup.PopupDialog;
import server.BackendProbe;
import server.BackendServer;
import tab.TabType;

/** The main screen as a user first sees it: started from the launcher with the stored session of the demo account. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {
    /**
     * Replaced by a reseeded server in walletsThatAreAllEmptyEachShowANoughtShare, so tearDown
     * always stops the current one.
     */
    private BackendServer backend;
    /**
     * Stays null until start() runs, which is why tearDown checks it.
     */
    private PageDriver main;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        // Must run before start(): the class comment says the screen opens with the demo account's
        // stored session.
        PageDriver.storedSession();
    }

    @After
    public void tearDown() {
        // A test that fails before start() leaves main null, and the backend still has to be
        // stopped.
        if (main != null) main.close();
        backend.stop();
    }

    private void start() throws InterruptedException {
        // Assigns the driver and the cast activity in one step; startMain launches MainActivity,
        // so the cast holds.
        activity = (MainActivity) (main = PageDriver.startMain(backend)).activity;
    }

    /** Runs the main looper (and its clock, a second a step) until the condition holds or timeoutMs passes. */
    private static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        return TestBackend.idleUntil(() -> {
            // Each poll advances the main looper's scheduler by one simulated second before the
            // condition is tested, so timers posted by the app fire without waiting that long in
            // real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    @Test
    public void theXCashTabShowsTheWalletsAgainstTheCurrencyListSoonAfterTheStart() throws Exception {
        // a fresh start: no currency list yet; KRW is a favourite wallet
        CurrencyRegistry.currencyList.clear();
        CurrencyRegistry.currencyByCode.clear();
        // Together with the two cleared collections, this puts the rate cache into the fresh-start
        // state that the comment above describes.
        RedeemRateCache.lastXcRateMetaTime = 0;
        AppPreferences.INSTANCE.setFavoriteMyWallet("[\"KRW\"]");
        start();

        // long before the 10-s timer: every currency with its symbol, the held ones with their share of the USD total
        View favourites = activity.findViewById(R.id.idExchangeRateListView);
        View all = activity.findViewById(R.id.idExchangeRateListAllView);
        // The favourites list must read exactly one KRW row: its symbol, a share of 1 to 99.99
        // percent with two decimals, then the balance, for example "KRW(₩)\n42.10%\n15,000.00\n".
        // The message prints the all-list texts if the wait times out.
        assertTrue(texts(all), waitFor(() -> texts(all).contains("INR(₹)")
                && texts(favourites).matches("(?s)KRW\\(₩\\)\n[1-9]\\d?\\.\\d\\d%\n15,000.00\n"), 5000));
        // USD must come first with a two-digit share and a balance of 12.50, then KRW with a
        // two-digit share; (?s) lets the final .* span the remaining rows across line breaks.
        assertTrue(texts(all), texts(all).matches("(?s)USD\\(\\$\\)\n[1-9]\\d\\.\\d\\d%\n12.50\nKRW\\(₩\\)\n[1-9]\\d\\.\\d\\d%\n.*"));
        // The all-list adapter holds exactly one row per currency in the registry.
        assertEquals(CurrencyRegistry.currencyList.size(), ((RecyclerView) all).getAdapter().getItemCount());
        // the user's XCash as the server holds it (25,000,000 seeded, plus any prize a draw has paid)
        assertTrue(((TextView) activity.findViewById(R.id.idtvMoguCost)).getText().toString()
                .contains(String.format(java.util.Locale.US, "%,d", BackendProbe.xcAmountOf(backend, "demo@example.com"))));

        // the list title folds its list and unfolds it again
        activity.findViewById(R.id.idtvExchangeRateAllTitle).performClick();
        // The first click folds the list by hiding it completely (GONE, not INVISIBLE); the second
        // click restores it.
        assertEquals(View.GONE, all.getVisibility());
        activity.findViewById(R.id.idtvExchangeRateAllTitle).performClick();
        assertEquals(View.VISIBLE, all.getVisibility());
    }

    @Test
    public void walletsThatAreAllEmptyEachShowANoughtShare() throws Exception {
        // The setUp backend is stopped before a reseeded one takes its place, so only one server
        // runs at a time.
        backend.stop();
        backend = TestBackend.start(data -> {
            // Edits the seed data before the server starts: every wallet of the first account is
            // set to 0.0.
            JsonObject wallets = data.getAsJsonArray("accounts").get(0).getAsJsonObject().getAsJsonObject("wallets");
            // With every balance zero, the USD total is zero as well; the asserts below expect
            // 0.00% on each row.
            for (String code : wallets.keySet()) wallets.addProperty(code, 0.0);
        });
        AppPreferences.INSTANCE.setFavoriteMyWallet("[\"KRW\"]");
        start();

        View favourites = activity.findViewById(R.id.idExchangeRateListView);
        View all = activity.findViewById(R.id.idExchangeRateListAllView);
        // The wait also requires INR in the all-list, so the currency list has loaded before the
        // USD row is checked.
        assertTrue(texts(favourites), waitFor(() -> texts(favourites).startsWith("KRW(₩)\n0.00%\n") && texts(all).contains("INR(₹)"), 5000));
        assertTrue(texts(all), texts(all).startsWith("USD($)\n0.00%\n"));
    }

    @Test
    public void afterBeingAwayAcrossAMinuteTheCarouselShowsThatMinutesRates() throws Exception {
        start();
        RecyclerView rates = activity.findViewById(R.id.rv_rate);
        // The carousel needs rows before the pause, so the resume below is tested against a screen
        // that has already had a tick.
        assertTrue(waitFor(() -> rates.getAdapter().getItemCount() > 0, 10000));

        // the main screen comes back with the table of a minute that has gone by
        main.controller.pause();
        // The slot time is in seconds (see minute below), so taking away 60 makes the cached table
        // a minute old when the screen resumes.
        RedeemRateCache.lastXcRateSlotTime -= 60;
        main.controller.resume();

        // the next tick takes its row from the table of this minute (or the next, once the clock has passed into it)
        long minute = System.currentTimeMillis() / 60000 * 60;
        // Passes once a tick has loaded this minute's table or a later one.
        assertTrue(waitFor(() -> RedeemRateCache.lastXcRateSlotTime >= minute, 3000));
    }

    /** The colour the tab's icon is drawn in now. */
    private int iconColour(int tab) {
        // Takes the first child of the tab's item view as its icon.
        ImageView icon = (ImageView) ((ViewGroup) activity.findViewById(R.id.bnv).findViewById(tab)).getChildAt(0);
        Drawable drawable = icon.getDrawable();
        // getCurrent picks the layer that the drawable's current state selects; its colour list is
        // then resolved against that same state, with 0 as the fallback.
        return ((GradientDrawable) drawable.getCurrent()).getColor().getColorForState(drawable.getState(), 0);
    }

    @Test
    public void itOpensOnXCashAndTheTabTappedShowsItsPageWithItsIconAndToolbar() throws Exception {
        start();
        ViewPager2 pager = activity.findViewById(R.id.vp);
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);
        // The pager and the bottom navigation both start on XCash, and the toolbar is not white
        // there.
        assertEquals(TabType.XCash.getNo(), pager.getCurrentItem());
        assertEquals(R.id.bnvXCash, bnv.getSelectedItemId());
        assertEquals(BooleanEnum.False, activity.isToolbarWhite.getValue());
        // the page Toolbar is the only action bar and holds the menu
        assertNull(activity.getActionBar());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The menu is polled because it only becomes available after the looper has run.
        assertTrue(waitFor(() -> toolbar.getMenu().findItem(R.id.menuInform) != null, 3000));
        // the selected tab's icon stands out
        int selected = iconColour(R.id.bnvXCash);
        int unselected = iconColour(R.id.bnvHome);
        // The colour is read while XCash is selected, so selected and unselected can be compared.
        assertNotEquals(selected, unselected);

        main.tab(R.id.bnvHome);
        // The page change is awaited because the pager moves to the new page after the tap, not
        // during it.
        assertTrue(waitFor(() -> pager.getCurrentItem() == TabType.Home.getNo(), 2000));
        assertEquals(R.id.bnvHome, bnv.getSelectedItemId());
        assertEquals(BooleanEnum.True, activity.isToolbarWhite.getValue());
        // The colours swap with the selection: Home now has the selected colour, and XCash and
        // Menu have the unselected one.
        assertEquals(selected, iconColour(R.id.bnvHome));
        assertEquals(unselected, iconColour(R.id.bnvXCash));
        assertEquals(unselected, iconColour(R.id.bnvMenu));
    }

    @Test
    public void theServersInformationMessageShowsAsItsDialog() throws Exception {
        start();
        // the seeded message is a one-button message with a title: a PopupDialog
        assertTrue(waitFor(() -> activity.getDialog() instanceof PopupDialog, 10000));
        PopupDialog dialog = (PopupDialog) activity.getDialog();
        assertEquals("Welcome", ((TextView) dialog.findViewById(R.id.dialog_popup_tv_title)).getText().toString());
        dialog.findViewById(R.id.dialog_popup_tv_positive).performClick();
        // The positive button dismisses the dialog, and the activity no longer reports one.
        assertNull(activity.getDialog());
    }
}
