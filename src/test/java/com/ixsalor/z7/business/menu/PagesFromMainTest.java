/*
 * Robolectric tests that sign in as the demo account, tap tiles and buttons on the main screen,
 * and check the MenuActivity pages they open. setUp saves the favourite-wallet preference, sets it
 * to USD alone, turns the random box on and signs in. tearDown undoes these steps in reverse.
 * openFromMain always closes the previous menu screen first, so only one menu driver exists at a
 * time. page() and the tap helpers always read the current fragment from that driver, and waitFor
 * polls in half-second looper steps for up to 20 s.
 */
package com.ixsalor.z7.business.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.config.EndingConfig;
import app.currency.ui.InviteCodeFragment;
import app.currency.ui.RedeemFragment;
import app.currency.ui.XCashExchangeCalcFragment;
import app.evvobex.SupportFragment;
import app.settings.AppPreferences;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.menu.ui.MenuActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendProbe;
import server.BackendServer;

/** The pages the main screen's tiles, buttons and links open, signed in as the demo account. */
@RunWith(RobolectricTestRunner.class)
public class PagesFromMainTest {
    private BackendServer backend;
    private PageDriver main;
    private PageDriver menuScreen;
    private MenuActivity menu;
    /**
     * The preference value from before the test, written back in tearDown.
     */
    private String favourites;

    @Before
    public void setUp() throws Exception {
        backend = TestBackend.start();
        favourites = AppPreferences.INSTANCE.getFavoriteMyWallet();
        AppPreferences.INSTANCE.setFavoriteMyWallet("[\"USD\"]");
        // The Home tab's calculate tile used below is the one shown while the random box is on;
        // SettingsActivityTest uses the tile shown while it is off.
        PageDriver.randomBoxOn();
        main = PageDriver.signedIn(backend);
    }

    @After
    public void tearDown() {
        // Closes any menu screen left open before the main screen under it is closed.
        closeMenu();
        main.close();
        // Sets the app-wide ending flag back to false for the next test.
        EndingConfig.instance.setEndingAvailable(false);
        AppPreferences.INSTANCE.setFavoriteMyWallet(favourites);
        backend.stop();
    }

    private static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        return TestBackend.idleUntil(() -> {
            // Each poll advances the main looper by half a simulated second before testing the
            // condition.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return condition.getAsBoolean();
        }, 20000);
    }

    /** Taps the main screen's view and shows the menu screen it starts; returns its page. */
    private Fragment openFromMain(int viewId) throws InterruptedException {
        closeMenu();
        // Taps the main screen's view and keeps both the new driver and its activity, cast to
        // MenuActivity.
        menu = (MenuActivity) (menuScreen = main.open(main.activity.findViewById(viewId))).activity;
        return page();
    }

    private void closeMenu() {
        if (menuScreen != null) menuScreen.close();
        // Clearing the field makes a second call do nothing, so tearDown after openFromMain does
        // not close the same screen twice.
        menuScreen = null;
    }

    private Fragment page() {
        return menuScreen.page();
    }

    /** Taps a view of the menu screen and waits for the page of that class. */
    private <T extends Fragment> T tap(View view, Class<T> next) throws InterruptedException {
        view.performClick();
        // A page counts as shown only once it is of the expected class and its view exists; the
        // failure message names the missing class.
        assertTrue("no " + next.getSimpleName(), waitFor(() -> next.isInstance(page()) && page().getView() != null));
        return next.cast(page());
    }

    private <T extends Fragment> T tap(int id, Class<T> next) throws InterruptedException {
        return tap(menu.findViewById(id), next);
    }

    private String text(int id) {
        return ((TextView) menu.findViewById(id)).getText().toString();
    }

    @Test
    public void homeTilesOpenTheCalculatorAndTheHelpPage() throws Exception {
        main.tab(R.id.bnvHome);
        // both calculate tiles: the XCash calculator with its rates
        openFromMain(R.id.view_home_cal);
        assertTrue(page() instanceof XCashExchangeCalcFragment);
        openFromMain(R.id.ll_calculate_normal_wrap_btn);
        // Both Home tiles open the same calculator page.
        assertTrue(page() instanceof XCashExchangeCalcFragment);
        // More than one row means the calculator's rate list has loaded, not only its first row.
        assertTrue(waitFor(() -> ((RecyclerView) menu.findViewById(R.id.rvCurrencies)).getAdapter().getItemCount() > 1));

        // the lotto's help: the help page, whose Done closes the screen
        assertTrue(openFromMain(R.id.iv_home_rollet_help) instanceof SupportFragment);
        menu.findViewById(R.id.fragment_support_tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Done on the help page finishes the whole menu activity, not just the page.
        assertTrue(menu.isFinishing());
    }

    @Test
    public void aFriendsCodeIsEnteredOnceFromTheInvitePage() throws Exception {
        main.tab(R.id.bnvHome);
        openFromMain(R.id.iv_home_more_point_transfer);
        // the invite page shows the user's own code
        assertEquals("U0001001", text(R.id.fragment_invite_tv_code));
        // The balance is read before the code is sent, so the reward can be checked as an exact
        // difference.
        long before = BackendProbe.xcAmountOf(backend, "demo@example.com");
        InviteCodeFragment page = tap(R.id.fragment_invite_tv_input, InviteCodeFragment.class);
        // sent empty, the server's message asks for the code
        menu.findViewById(R.id.fragment_invite_code_tv_send).performClick();
        // The toast text is the server's message, so the empty code reached the server.
        assertTrue(waitFor(() -> "Enter your friend's code.".equals(ShadowToast.getTextOfLatestToast())));
        ((EditText) menu.findViewById(R.id.fragment_invite_code_et_code)).setText("U0001002");
        menu.findViewById(R.id.fragment_invite_code_tv_send).performClick();

        // the server adds the invite reward and the invite page shows again
        assertTrue(waitFor(() -> menu.pageStateHolder.getValue() == R.layout.fragment_invite && page() != null && page().getView() != null));
        // The invite reward is exactly 10,000 XCash on top of the earlier balance.
        assertEquals(before + 10000, BackendProbe.xcAmountOf(backend, "demo@example.com"));

        // a second visit only says the code was entered
        tap(R.id.fragment_invite_tv_input, InviteCodeFragment.class);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fragment_invite_code_tv_done).getVisibility());
        // On the second visit the done label replaces the send button, so a code can be entered
        // only once.
        assertEquals(View.GONE, menu.findViewById(R.id.fragment_invite_code_tv_send).getVisibility());
    }

    @Test
    public void theRedeemPageFromHomeHasNoWalletToTakeAnAmountFrom() throws Exception {
        main.tab(R.id.bnvHome);
        openFromMain(R.id.iv_home_more_crypto_currency_register);
        assertTrue(page() instanceof RedeemFragment);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.fr_text_no_wallet).getVisibility());
        // The amount field is disabled while there is no wallet to take an amount from.
        assertTrue(!menu.findViewById(R.id.fr_edit_amount).isEnabled());
    }

    /** The texts of the dialog shown, in order. */
    private static List<String> dialogTexts() {
        // The latest dialog shown in the test is the one the clear action opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> texts = new ArrayList<>();
        // Collects depth-first from the window's root view, so the texts come in layout order.
        collect(dialog.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // Empty TextViews are skipped, so blank labels do not shift the index of the title.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // Recurses into each child, so texts nested deep inside the dialog's layout are found
            // too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    @Test
    public void theWalletsFavouriteDialogAsksWithOneOkAndOneCancel() throws Exception {
        main.tab(R.id.bnvXCash);
        // the wallets' "all" button opens the currency list, whose done opens the wallet
        openFromMain(R.id.btnExchangeRateAll);
        // The "all" button opens the currency list page rather than the wallet itself.
        assertEquals(R.layout.fragment_wallet_currency_list, (int) menu.pageStateHolder.getValue());
        tap(R.id.fragment_wallet_currency_list_tv_done, app.currency.ui.WalletDetailFragment.class);
        ((android.widget.Toolbar) menu.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.menuClear, 0);
        // Idling lets the dialog opened by the menu action show before its texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = dialogTexts();
        // The dialog's first text is its question.
        assertEquals(menu.getString(R.string.SPLZ_PR_00211), texts.get(0));
        // Each button label appears exactly once, which rules out a repeated OK or Cancel.
        assertEquals(1, texts.stream().filter(menu.getString(R.string.SPLZ_AP_00167)::equals).count());
        assertEquals(1, texts.stream().filter(menu.getString(R.string.SPLZ_AP_00165)::equals).count());
    }
}
