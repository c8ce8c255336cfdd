package com.ixsalor.z7.business.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.EndingConfig;
import app.currency.ui.InviteCodeFragment;
import app.currency.ui.MyStatusDrawingHistoryFragment;
import app.currency.ui.RedeemFeeCurrencyFragment;
import app.currency.ui.RedeemFeeFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.WalletFragment;
import app.currency.ui.XCashExchangeCalcFragment;
import app.currency.ui.XCashExchangeHistoryFragment;
import app.currency.ui.XCashToExchangeFragment;
import app.evvobex.SupportFragment;
import app.session.SessionController;
import app.settings.AppPreferences;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.ixsalor.z7.business.menu.ui.MenuActivity;

import currency.registry.CurrencyRegistry;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import server.BackendProbe;
import server.BackendServer;
import session.SessionAction;

/** The pages the main screen's tiles, buttons and links open, signed in as the demo account. */
@RunWith(RobolectricTestRunner.class)
public class PagesFromMainTest {
    private BackendServer backend;
    private MainActivity main;
    private ActivityController<MainActivity> mainController;
    private ActivityController<MenuActivity> menuController;
    private MenuActivity menu;
    private String favourites;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        AppPreferences.INSTANCE.setNeverSeeTutorial(true);
        favourites = AppPreferences.INSTANCE.getFavoriteMyWallet();
        AppPreferences.INSTANCE.setFavoriteMyWallet("[\"USD\"]");
        SessionController.sessionStatus.setValue(SessionAction.Unknown);
        EndingConfig.instance.setEndingAvailable(true);
        main = (mainController = Robolectric.buildActivity(MainActivity.class).setup()).get();
        assertTrue(waitFor(() -> !SessionController.pendingItems.isEmpty() && !CurrencyRegistry.currencyList.isEmpty()));
    }

    @After
    public void tearDown() {
        closeMenu();
        mainController.pause().stop().destroy();
        EndingConfig.instance.setEndingAvailable(false);
        AppPreferences.INSTANCE.setFavoriteMyWallet(favourites);
        backend.stop();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return TestBackend.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        }, 20000);
    }

    private void tab(int id) {
        main.<BottomNavigationView>findViewById(R.id.bnv).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the main screen's view and shows the menu screen it starts; returns its page. */
    private Fragment openFromMain(int viewId) throws InterruptedException {
        closeMenu();
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(viewId).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), started.getComponent().getClassName());
        menu = (menuController = Robolectric.buildActivity(MenuActivity.class, started).setup()).get();
        assertTrue(waitFor(() -> page() != null && page().getView() != null));
        return page();
    }

    private void closeMenu() {
        if (menuController != null) menuController.pause().stop().destroy();
        menuController = null;
    }

    private Fragment page() {
        return menu.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    /** Taps a view of the menu screen and waits for the page of that class. */
    private <T extends Fragment> T tap(View view, Class<T> next) throws InterruptedException {
        view.performClick();
        assertTrue("no " + next.getSimpleName(), waitFor(() -> next.isInstance(page()) && page().getView() != null));
        return next.cast(page());
    }

    private <T extends Fragment> T tap(int id, Class<T> next) throws InterruptedException {
        return tap(menu.findViewById(id), next);
    }

    private RecyclerView laidOut(int id) {
        RecyclerView list = menu.findViewById(id);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTilesOpenTheCalculatorTheLastResultsAndTheHelpPage() throws Exception {
        tab(R.id.bnvHome);
        // both calculate tiles: the XCash calculator with its rates
        openFromMain(R.id.view_home_cal);
        assertTrue(page() instanceof XCashExchangeCalcFragment);
        openFromMain(R.id.ll_calculate_normal_wrap_btn);
        assertTrue(page() instanceof XCashExchangeCalcFragment);
        assertTrue(waitFor(() -> ((RecyclerView) menu.findViewById(R.id.rvCurrencies)).getAdapter().getItemCount() > 1));

        // last results: the last drawn round with the user's entries
        MyStatusDrawingHistoryFragment results = (MyStatusDrawingHistoryFragment) openFromMain(R.id.iv_home_rollet_more_info);
        assertTrue(waitFor(() -> !results.historyItems.isEmpty()));

        // the lotto's help: the help page, whose Done closes the screen
        assertTrue(openFromMain(R.id.iv_home_rollet_help) instanceof SupportFragment);
        menu.findViewById(R.id.fragment_support_tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aFriendsCodeIsEnteredOnceFromTheInvitePage() throws Exception {
        tab(R.id.bnvHome);
        openFromMain(R.id.iv_home_more_point_transfer);
        long before = BackendProbe.xcAmountOf(backend, "demo@example.com");
        InviteCodeFragment page = tap(R.id.fragment_invite_tv_input, InviteCodeFragment.class);
        ((EditText) menu.findViewById(R.id.fragment_invite_code_et_code)).setText("U0001002");
        menu.findViewById(R.id.fragment_invite_code_tv_send).performClick();

        // the server adds the invite reward and the invite page shows again
        assertTrue(waitFor(() -> menu.pageStateHolder.getValue() == R.layout.fragment_invite && page() != null && page().getView() != null));
        assertEquals(before + 10000, BackendProbe.xcAmountOf(backend, "demo@example.com"));

        // a second visit only says the code was entered
        tap(R.id.fragment_invite_tv_input, InviteCodeFragment.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fragment_invite_code_tv_done).getVisibility());
        assertEquals(View.GONE, menu.findViewById(R.id.fragment_invite_code_tv_send).getVisibility());
    }

    @Test
    public void theFeeTableShowsTheCurrencyChosenFromItsSubtitle() throws Exception {
        tab(R.id.bnvXCash);
        openFromMain(R.id.btnExchangeRateAll);
        laidOut(R.id.fragment_wallet_currency_list_rv_list);
        tap(R.id.fragment_wallet_currency_list_tv_done, app.currency.ui.WalletDetailFragment.class);
        tap(R.id.containerRedeemFee, RedeemFeeFragment.class);
        tap(R.id.fragment_redeem_fee_tv_subtitle, RedeemFeeCurrencyFragment.class);

        RecyclerView currencies = laidOut(R.id.fragment_redeem_fee_currency_rv_list);
        assertTrue(currencies.getAdapter().getItemCount() > 1);
        TextView krw = null;
        for (int i = 0; i < currencies.getChildCount(); i++) {
            TextView label = currencies.getChildAt(i).findViewById(R.id.holder_currency_radio_tv_currency);
            if (label.getText().toString().startsWith("KRW")) krw = label;
        }
        tap((View) krw.getParent(), RedeemFeeFragment.class);
        assertTrue(waitFor(() -> text(R.id.fragment_redeem_fee_tv_subtitle).equals("KRW(₩)")
                && ((RecyclerView) menu.findViewById(R.id.fragment_redeem_fee_rv_list)).getAdapter().getItemCount() > 0));
    }

    @Test
    public void theXCashTabsExchangeOpensTheExchangeAndItsHistory() throws Exception {
        tab(R.id.bnvXCash);
        openFromMain(R.id.btnChart);
        assertTrue(page() instanceof XCashToExchangeFragment);
        assertEquals(main.getString(R.string.SPLZ_PR_00244), text(R.id.fragment_currency_exchange_tv_currency));

        XCashExchangeHistoryFragment history = tap(R.id.fragment_currency_exchange_tv_history, XCashExchangeHistoryFragment.class);
        assertTrue(waitFor(() -> ((RecyclerView) menu.findViewById(R.id.rvXCashExchangeHistory)).getAdapter().getItemCount() > 0));
        menu.onBackPressed();
        assertTrue(waitFor(() -> page() instanceof XCashToExchangeFragment));
    }

    @Test
    public void theRedeemPagesWalletIsChosenOnMyAssets() throws Exception {
        tab(R.id.bnvHome);
        openFromMain(R.id.iv_home_more_crypto_currency_register);
        assertTrue(page() instanceof RedeemFragment);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fr_text_no_wallet).getVisibility());
        assertTrue(!menu.findViewById(R.id.fr_edit_amount).isEnabled());

        tap(R.id.fr_text_no_wallet, WalletFragment.class);
        RecyclerView wallets = laidOut(R.id.fragment_my_asset_rv_list);
        tap(wallets.getChildAt(0).findViewById(R.id.viewholder_redeem_amount_root), RedeemFragment.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fr_layout_wallet).getVisibility());
        assertTrue(menu.findViewById(R.id.fr_edit_amount).isEnabled());
        assertEquals("USD", text(R.id.fr_text_exchange_method));
    }

    /** The texts of the dialog shown, in order. */
    private static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void theWalletsFavouriteDialogAsksWithOkAndCancelAndTheDeletePageSaysWhatItIs() throws Exception {
        tab(R.id.bnvXCash);
        openFromMain(R.id.btnExchangeRateAll);
        tap(R.id.fragment_wallet_currency_list_tv_done, app.currency.ui.WalletDetailFragment.class);
        ((android.widget.Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuClear, 0);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = dialogTexts();
        assertEquals(main.getString(R.string.SPLZ_PR_00211), texts.get(0));
        assertEquals(1, texts.stream().filter(main.getString(R.string.SPLZ_AP_00167)::equals).count());
        assertEquals(1, texts.stream().filter(main.getString(R.string.SPLZ_AP_00165)::equals).count());
        closeMenu();

        // the favourites' Edit leads through the currencies to add on to the delete page
        openFromMain(R.id.btnExchangeRate);
        ((android.widget.Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit_currency, 0);
        assertTrue(waitFor(() -> page() instanceof app.currency.ui.CurrencyListFragment && page().getView() != null));
        String addTitle = menu.getSupportActionBar().getTitle().toString();
        tap(R.id.fragment_cancel_dialog_tv_ok, app.currency.ui.CurrencyCheckFragment.class);
        assertEquals("Edit favourites", menu.getSupportActionBar().getTitle().toString());
        assertEquals("Add currencies", addTitle);
    }
}
