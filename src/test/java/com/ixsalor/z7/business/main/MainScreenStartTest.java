package com.ixsalor.z7.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.currency.ui.XCashToExchangeFragment;
import app.network.callbacks.RedeemRateCache;
import app.session.SessionController;
import app.settings.AppPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.intro.ui.IntroActivity;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.business.menu.ui.MenuActivity;

import currency.registry.CurrencyRegistry;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.BackendServer;
import session.SessionAction;

/** The main screen as a user first sees it: started from the launcher with the stored session of the demo account. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenStartTest {
    private BackendServer backend;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        AppPreferences.INSTANCE.setNeverSeeTutorial(true);
        SessionController.sessionStatus.setValue(SessionAction.Unknown);
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
        backend.stop();
    }

    /** The launcher with a stored session goes straight on to the main screen, which is started as it asks. */
    static ActivityController<MainActivity> startFromLauncher() throws InterruptedException {
        ActivityController<IntroActivity> intro = Robolectric.buildActivity(IntroActivity.class).setup();
        PageDriver.waitForStart(intro.get(), MainActivity.class);
        Intent main = shadowOf(intro.get()).getNextStartedActivity();
        intro.pause().stop().destroy();
        return Robolectric.buildActivity(MainActivity.class, main).setup();
    }

    private void start() throws InterruptedException {
        activity = (controller = startFromLauncher()).get();
    }

    /** Runs the main looper (and its clock, a second a step) until the condition holds or timeoutMs passes. */
    private static boolean waitFor(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
        return TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return condition.getAsBoolean();
        }, timeoutMs);
    }

    /** The visible texts under a view, one a line. */
    private static String texts(View view) {
        if (view == null || view.getVisibility() != View.VISIBLE) return "";
        StringBuilder out = new StringBuilder();
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    private void tapTab(int id) {
        activity.<BottomNavigationView>findViewById(R.id.bnv).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theXCashTabShowsTheWalletsAgainstTheCurrencyListSoonAfterTheStart() throws Exception {
        // a fresh start: no currency list yet; KRW is a favourite wallet
        CurrencyRegistry.currencyList.clear();
        CurrencyRegistry.currencyByCode.clear();
        RedeemRateCache.lastXcRateMetaTime = 0;
        AppPreferences.INSTANCE.setFavoriteMyWallet("[\"KRW\"]");
        start();

        // long before the 10-s timer: every currency with its symbol, the held ones with their share of the USD total
        View favourites = activity.findViewById(R.id.idExchangeRateListView);
        View all = activity.findViewById(R.id.idExchangeRateListAllView);
        assertTrue(texts(all), waitFor(() -> texts(all).contains("INR(₹)")
                && texts(favourites).matches("(?s)KRW\\(₩\\)\n[1-9]\\d?\\.\\d\\d%\n15,000.00\n"), 5000));
        assertTrue(texts(all), texts(all).matches("(?s)USD\\(\\$\\)\n[1-9]\\d\\.\\d\\d%\n12.50\nKRW\\(₩\\)\n[1-9]\\d\\.\\d\\d%\n.*"));
        assertEquals(CurrencyRegistry.currencyList.size(), ((RecyclerView) all).getAdapter().getItemCount());
    }

    @Test
    public void afterBeingAwayAcrossAMinuteTheCarouselShowsThatMinutesRates() throws Exception {
        start();
        RecyclerView rates = activity.findViewById(R.id.rv_rate);
        assertTrue(waitFor(() -> rates.getAdapter().getItemCount() > 0, 10000));

        // the main screen comes back with the table of a minute that has gone by
        controller.pause();
        RedeemRateCache.lastXcRateSlotTime -= 60;
        controller.resume();

        // the next tick takes its row from the table of this minute
        long minute = System.currentTimeMillis() / 60000 * 60;
        assertTrue(waitFor(() -> RedeemRateCache.lastXcRateSlotTime == minute, 3000));
    }

    @Test
    public void theToolbarIsTheOnlyActionBarAndHoldsTheMenu() throws Exception {
        start();
        assertNull(activity.getActionBar());
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        assertTrue(waitFor(() -> toolbar.getMenu().findItem(R.id.menuInform) != null, 3000));
    }

    /** The colour the tab's icon is drawn in now. */
    private int iconColour(int tab) {
        ImageView icon = (ImageView) ((ViewGroup) activity.findViewById(R.id.bnv).findViewById(tab)).getChildAt(0);
        Drawable drawable = icon.getDrawable();
        return ((GradientDrawable) drawable.getCurrent()).getColor().getColorForState(drawable.getState(), 0);
    }

    @Test
    public void theSelectedTabsIconStandsOut() throws Exception {
        start();
        int selected = iconColour(R.id.bnvXCash);
        int unselected = iconColour(R.id.bnvHome);
        assertNotEquals(selected, unselected);

        tapTab(R.id.bnvHome);
        assertEquals(selected, iconColour(R.id.bnvHome));
        assertEquals(unselected, iconColour(R.id.bnvXCash));
        assertEquals(unselected, iconColour(R.id.bnvMenu));
    }

    @Test
    public void theLottoCountdownShowsDaysHoursMinutesAndSecondsApart() throws Exception {
        start();
        tapTab(R.id.bnvHome);
        View countdown = (View) activity.findViewById(R.id.view_quote_remain_day).getParent();
        assertTrue(texts(countdown), waitFor(() -> texts(countdown).matches("\\d+\nd\n\\d\\d\nh\n\\d\\d\nm\n\\d\\d\ns\n"), 10000));
    }

    @Test
    public void theShownTextsReadWhole() throws Exception {
        start();
        tapTab(R.id.bnvHome);
        // the prize with its unit
        assertTrue(waitFor(() -> activity.findViewById(R.id.view_home_bottom_point2).isShown(), 10000));
        assertEquals("XC", ((TextView) activity.findViewById(R.id.view_home_bottom_point2)).getText().toString());
        assertFalse(texts(activity.findViewById(R.id.vp)).contains("_value_"));

        // the second exchange within the exchange interval is queued: its result says when it arrives
        RedeemRateCache.gameCode = "USD";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("MenuActivity", R.layout.fragment_currency_exchange);
        ActivityController<MenuActivity> menu = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        for (int i = 0; i < 2; i++) {
            menu.get().currentPage.setValue(R.layout.fragment_currency_exchange);
            shadowOf(Looper.getMainLooper()).idle();
            ((EditText) menu.get().findViewById(R.id.fragment_currency_exchange_et_amount)).setText("2000000");
            ((XCashToExchangeFragment) menu.get().getSupportFragmentManager().findFragmentById(R.id.page_container)).exchange();
            assertTrue(TestBackend.idleUntil(() -> menu.get().pageStateHolder.getValue() == R.layout.fragment_xcash_info, 10000));
        }
        View result = menu.get().findViewById(R.id.page_container);
        assertTrue(texts(result), menu.get().findViewById(R.id.txtInfo2).isShown());
        assertFalse(texts(result), texts(result).contains("_value_"));
        menu.pause().stop().destroy();
    }
}
