/*
 * Drives the signed-in main screen against a test backend to check the asset list and the currency
 * exchange flow. Each test opens a second page with main.open and keeps it in menu, and stop
 * closes that page before main, then stops the server and clears the static currency-symbol map so
 * the next test starts with it empty. The exchange tests always go exchange page, currency choice,
 * back to the exchange page, then the amount and its confirm dialog, ending on the result page.
 * choose and exchange each wait for the page they expect before reading its views, so the steps
 * must run in that order. Balances are read from SessionController's static state and polled with
 * TestBackend.idleUntil.
 */
package com.ixsalor.z7.currency;

import static com.ixsalor.z7.PageDriver.assertShown;
import static com.ixsalor.z7.PageDriver.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.network.callbacks.RedeemRateCache;
import app.session.SessionController;
import formatting.NumberFormats;
import server.BackendServer;

/** My assets and the exchange, reached from the main screen, signed in as the demo account against the test server. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyPagesTest {
    private BackendServer server;
    private PageDriver main;
    /**
     * Set only by the tests that open a page and null before that, which is why stop checks it
     * before closing.
     */
    private PageDriver menu;

    @Before
    public void start() throws Exception {
        // Started before signing in because signedIn is handed this server.
        server = TestBackend.start();
        main = PageDriver.signedIn(server);
    }

    @After
    public void stop() {
        if (menu != null) menu.close();
        main.close();
        server.stop();
        // The map is static and outlives the test, so clearing it keeps symbols loaded by one test
        // from reaching the next.
        RedeemRateCache.currencySymbolMap.clear();
    }

    static int count(RecyclerView list) {
        // Returns 0 both when the view was not found and when it has no adapter yet, so a poll on
        // it keeps waiting instead of throwing.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void myAssetsListsTheWalletsAndXCash() throws Exception {
        menu = main.open(R.id.bnvHome, R.id.ll_home_more_all);
        RecyclerView list = (RecyclerView) menu.view(R.id.fragment_my_asset_rv_list);
        // The list fills asynchronously after the page opens, so this waits up to 5000 ms for its
        // row count to equal the size of SessionController.pendingItems.
        assertTrue(TestBackend.idleUntil(() -> count(list) == SessionController.pendingItems.size(), 5000));
        String xcash = ((TextView) menu.view(R.id.fragment_my_asset_tv_xcash)).getText().toString();
        // The shown text is the assertion message, so a failure reports what was displayed.
        assertTrue(xcash, xcash.startsWith("25,") || xcash.length() > 6);
        assertShown(menu.page().getView(), R.id.fragment_my_asset_tv_xcash);
    }

    /** On the exchange page: chooses the row of that text on the currency choice, and comes back. */
    private void choose(String row) throws InterruptedException {
        // waitForPage blocks until the choice layout is current, so the row lookup never runs
        // against the exchange page.
        menu.tap(R.id.fragment_currency_exchange_cl_currency);
        menu.waitForPage(R.layout.fragment_select_currency_for_exchange);
        menu.row(R.id.rv_select_currency, row).performClick();
        // The change button confirms the choice and returns to the exchange page, which is waited
        // for before any caller reads its views.
        menu.tap(R.id.tv_change_exchange_currency);
        menu.waitForPage(R.layout.fragment_currency_exchange);
    }

    /**
     * Exchanges the amount from the exchange page, confirmed in its dialog; the result page shows
     * what the server credited, the amount the page promised.
     */
    private void exchange(String amount) throws InterruptedException {
        menu.type(R.id.fragment_currency_exchange_et_amount, amount);
        // Read straight after typing, this is the amount the page computed, and it is later
        // compared with what was credited.
        String promised = ((TextView) menu.view(R.id.fragment_currency_exchange_tv_result)).getText().toString();
        menu.tap(R.id.fragment_currency_exchange_tv_exchange);
        menu.tapDialog(menu.activity.getString(R.string.SPLZ_AP_00167));
        menu.waitForPage(R.layout.fragment_xcash_info);
        String credited = ((TextView) menu.view(R.id.txtReceiveAmount)).getText().toString();
        // Both texts are compared as parsed numbers with delta 0, not as strings, and the failure
        // message starts with the promised text.
        assertEquals(promised + " promised", NumberFormats.parseAmount(promised), NumberFormats.parseAmount(credited), 0);
    }

    @Test
    public void exchangeSendsTheAmountToTheChosenCurrencyAndASecondOneIsQueued() throws Exception {
        menu = main.open(R.id.bnvXCash, R.id.btnChart);
        // the currency choice lists Lotto first and the currencies below it; USD is chosen
        choose("USD");
        // The chosen currency code is checked in RedeemRateCache.gameCode, which is static state.
        assertEquals("USD", RedeemRateCache.gameCode);

        // The balance before any exchange, used by the later waits, for example held minus 2000000
        // after the first exchange.
        long held = SessionController.pointData.remainPoint;
        // more than the account holds: the page says why
        menu.type(R.id.fragment_currency_exchange_et_amount, String.valueOf(held + 1));
        TextView message = (TextView) menu.view(R.id.fragment_currency_exchange_tv_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(message.getText().length() > 0);
        menu.type(R.id.fragment_currency_exchange_et_amount, "2000000");
        // With an amount the account can cover, the message is hidden again; it is INVISIBLE
        // rather than GONE.
        assertEquals(View.INVISIBLE, message.getVisibility());
        assertShown(menu.page().getView(), R.id.fragment_currency_exchange_tv_held,
                R.id.fragment_currency_exchange_tv_rate, R.id.fragment_currency_exchange_tv_result);

        // the result page shows what went and what came
        exchange("2000000");
        String shown = texts(menu.page().getView());
        assertTrue(shown, shown.contains("2,000,000"));
        assertTrue(shown, shown.contains("USD"));
        // The balance updates asynchronously, so this polls up to 10000 ms for held minus 2000000.
        assertTrue(TestBackend.idleUntil(() -> SessionController.pointData.remainPoint == held - 2000000L, 10000));

        // a second exchange within the exchange interval is queued: its result says when it arrives;
        // 2.006 USD is promised and credited as 2.01
        menu.tap(R.id.txtTitle);
        // Waiting here keeps exchange from typing into the result page before the exchange page is
        // back.
        menu.waitForPage(R.layout.fragment_currency_exchange);
        exchange("2006000");
        assertTrue(shown, menu.view(R.id.txtInfo2).isShown());
        // Any text on the page that still contains "_value_" fails the test, so every text on the
        // queued result must be filled in.
        assertFalse(texts(menu.page().getView()), texts(menu.page().getView()).contains("_value_"));

        // the exchange history (every currency: no filter chosen) lists it first: a row for the day, then the exchange
        menu.tap(R.id.txtSubTitle);
        menu.waitForPage(R.layout.fragment_redeem_intro_cash_to_exchange_history);
        // More than one row is needed because row 0 is the day header and row 1 is the newest
        // exchange, which is read next.
        assertTrue(TestBackend.idleUntil(() -> count(menu.activity.findViewById(R.id.rvXCashExchangeHistory)) > 1, 10000));
        String first = texts(menu.list(R.id.rvXCashExchangeHistory).getChildAt(1));
        assertTrue(first, first.contains("2,006,000"));
        // only exchanges: no sign-up bonus
        assertFalse(CurrencyJobsTest.exchangeRows(menu.list(R.id.rvXCashExchangeHistory)).contains(""));
    }

    @Test
    public void exchangeForLottoTicketsIssuesATicketFor500000XCash() throws Exception {
        menu = main.open(R.id.bnvXCash, R.id.btnChart);
        // The Lotto row is chosen by its string resource rather than by a literal.
        choose(menu.activity.getString(R.string.SPLZ_PR_00244));
        long held = SessionController.pointData.remainPoint;
        exchange("2000000");
        // 2000000 XCash at 500000 per ticket, as the test name gives it, is 4 tickets.
        assertEquals("4", ((TextView) menu.view(R.id.txtReceiveAmount)).getText().toString());
        assertTrue(TestBackend.idleUntil(() -> SessionController.pointData.remainPoint == held - 2000000L, 10000));
    }
}
