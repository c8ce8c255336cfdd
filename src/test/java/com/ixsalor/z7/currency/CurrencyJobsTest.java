/*
 * Robolectric tests of the currency pages in the menu screen: the calculator, exchange history and
 * status, wallet detail, favourites, payout, fee table and redeem history. Each test signs in
 * through signIn, which runs at most once per test, and then opens the menu screen from a
 * main-screen tab or from the USD wallet row. The local tap helper clicks and then waits for a
 * layout id through the menu driver's page state. Some tests place exchanges straight through the
 * app's API before opening a list, so the server holds more than one page of rows and scrolling
 * must load the rest. stop() closes the menu driver, then the main one, then stops the server.
 */
package com.ixsalor.z7.currency;

import static com.ixsalor.z7.PageDriver.assertShown;
import static com.ixsalor.z7.PageDriver.texts;
import static com.ixsalor.z7.currency.CurrencyPagesTest.count;
import static org.junit.Assert.assertEquals;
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

import java.text.NumberFormat;
import java.util.Locale;

import app.network.callbacks.RedeemRateCache;
import app.settings.AppPreferences;
import server.BackendServer;

/** The calculator, histories, status, wallet, favourite, fee and redeem jobs, reached from the main screen as the demo account. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyJobsTest {
    /**
     * Replaced by a reseeded server in redeemHistoryPagesThroughAllOrTheChosenCurrency, so stop()
     * always stops the current one.
     */
    private BackendServer server;
    private PageDriver main;
    private PageDriver menu;

    private String favourites;

    @Before
    public void start() throws Exception {
        server = TestBackend.start();
        // The value from before the test, restored in stop().
        favourites = AppPreferences.INSTANCE.getFavoriteMyWallet();
    }

    @After
    public void stop() {
        if (menu != null) menu.close();
        if (main != null) main.close();
        server.stop();
        // the favourites and filters are kept app-wide: the next test finds them as they were
        AppPreferences.INSTANCE.setFavoriteMyWallet(favourites);
        // The currency filter ticked in the exchange history; a test that finds it non-empty would
        // start with only those currencies.
        RedeemRateCache.currencySymbolMap.clear();
    }

    private void signIn() throws InterruptedException {
        // The guard lets a test sign in early, to call the API, and still use open() or
        // openUsdWallet() afterwards.
        if (main == null) main = PageDriver.signedIn(server);
    }

    /** Signed in, the main screen's tab and its view of that id lead to the menu screen. */
    private void open(int tab, int viewId) throws InterruptedException {
        signIn();
        menu = main.open(tab, viewId);
    }

    /** Signed in, the XCash tab's row of the USD wallet leads to its wallet page. */
    private void openUsdWallet() throws InterruptedException {
        signIn();
        main.tab(R.id.bnvXCash);
        // main.row finds the all-list row whose text contains USD.
        menu = main.open(main.row(R.id.idExchangeRateListAllView, "USD"));
        // The USD row opens the wallet detail page directly.
        assertEquals(R.layout.g3app_spf_wallet_detail, (int) menu.activity.pageStateHolder.getValue());
    }

    /** Taps a view of the menu screen and waits for the page it leads to. */
    private void tap(View view, int page) throws InterruptedException {
        view.performClick();
        // Waits for the page state to reach the layout, not for the click to finish.
        menu.waitForPage(page);
    }

    @Test
    public void calculatorTurnsXCashIntoTheChosenCurrencyEachSecond() throws Exception {
        open(R.id.bnvXCash, R.id.btnQuiz);
        // Lotto first, then the registry's currencies: the second row is the first currency
        String code = currency.registry.CurrencyRegistry.currencyList.get(0).currencyCode;
        tap(menu.list(R.id.fragment_x_cash_to_currency_calc_list_rv_list).getChildAt(1), R.layout.fragment_currency_calculator);

        menu.type(R.id.ivCalculated, "3000000");
        TextView result = (TextView) menu.view(R.id.tvXcash);
        // the clock ticks: the rate list fills and the amount is shown in the chosen currency at this second's rate
        assertTrue(TestBackend.idleUntil(() -> count(menu.activity.findViewById(R.id.rvCurrencies)) > 1
                && result.getText().length() > 0, 5000));
        assertEquals(code, ((TextView) menu.view(R.id.currencyName)).getText().toString());
        // The expected text is 3,000,000 divided by the currency's rate, in US grouping: a rate of
        // 2000.0 gives 1500.0, shown as "1,500".
        assertTrue(TestBackend.idleUntil(() -> result.getText().toString().equals(
                NumberFormat.getNumberInstance(Locale.US).format(3000000L / RedeemRateCache.currencyToXcRateMap.get(code).value)), 3000));
        // One Lotto row, plus one row per rate in the cache.
        assertEquals(1 + RedeemRateCache.currencyToXcRateList.size(), count(menu.activity.findViewById(R.id.rvCurrencies)));
        assertShown(menu.page().getView(), R.id.currencyName, R.id.symbolString, R.id.tvXcash);
        assertShown(menu.list(R.id.rvCurrencies).getChildAt(1), R.id.vc_lucky_currency_calc_content_tv_currency,
                R.id.vc_lucky_currency_calc_content_tv_symbol, R.id.vc_lucky_currency_calc_content_tv_amount);

        // the currency row opens the list again; Lotto (first) counts the amount in tickets of 500,000 XCash
        tap(menu.view(R.id.clXcash), R.layout.fragment_x_cash_to_currency_calc_list);
        tap(menu.list(R.id.fragment_x_cash_to_currency_calc_list_rv_list).getChildAt(0), R.layout.fragment_currency_calculator);
        menu.type(R.id.ivCalculated, "3000000");
        // With Lotto chosen, 3,000,000 / 500,000 = 6 tickets.
        assertTrue(TestBackend.idleUntil(() -> ((TextView) menu.view(R.id.tvXcash)).getText().toString().equals("6"), 3000));
        assertEquals(View.VISIBLE, menu.view(R.id.rateCurrencyName).getVisibility());
    }

    /** Exchanges amount XCash into the currency through the app's server interface. */
    private static void exchange(String code, long amount) throws Exception {
        // execute() makes the call synchronously, so the exchange is on the server before the next
        // line runs.
        assertTrue(app.api.AdApi.getApi().exchange(code, amount).execute().isSuccessful());
    }

    /** Scrolls a list, shown 600 pixels high, down to its end. */
    private static void scrollDown(RecyclerView list) {
        // The list is laid out 1080 by 600 first, because a list with no size has no rows to
        // scroll.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        // A scroll far past any content lands on the last row; idling the main looper then lets
        // the list load its next page.
        list.scrollBy(0, 100000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The history's exchange rows (day rows left out), as their texts. */
    static java.util.List<String> exchangeRows(RecyclerView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        // Reads the adapter's items rather than the views, so rows scrolled off screen are counted
        // too.
        for (Object row : ((app.redeem.adapters.ExchangeHistoryAdapter) list.getAdapter()).items) {
            com.ixsalor.z7.business.menu.model.XCashToExchangeHistoryData data = (com.ixsalor.z7.business.menu.model.XCashToExchangeHistoryData) row;
            // Exchange rows carry viewType True; the day rows are skipped.
            if (data.viewType == geo.country.BooleanEnum.True) rows.add(data.xCashTypeCode);
        }
        return rows;
    }

    @Test
    public void exchangeHistoryPagesThroughTheChosenCurrencies() throws Exception {
        open(R.id.bnvXCash, R.id.btnChart);
        // the exchange page opens on Lotto tickets; the result of an exchange links to the history
        assertEquals(menu.activity.getString(R.string.SPLZ_PR_00244), ((TextView) menu.view(R.id.fragment_currency_exchange_tv_currency)).getText().toString());
        menu.type(R.id.fragment_currency_exchange_et_amount, "2000000");
        menu.tap(R.id.fragment_currency_exchange_tv_exchange);
        // The exchange is sent only after its confirmation dialog is accepted.
        menu.tapDialog(menu.activity.getString(R.string.SPLZ_AP_00167));
        menu.waitForPage(R.layout.fragment_xcash_info);
        // A snapshot of the result page, compared after coming back from the history.
        String result = resultValues();
        // 22 exchanges of 1,000,000 each, USD for even i and KRW for odd i: 11 of each.
        for (int i = 0; i < 22; i++) exchange(i % 2 == 0 ? "USD" : "KRW", 1000000);
        tap(menu.view(R.id.txtSubTitle), R.layout.fragment_redeem_intro_cash_to_exchange_history);
        // the title opens the currency filter; USD and KRW are ticked there, and back shows the history again
        tap(menu.view(R.id.tvTitle), R.layout.fragment_currency_check);
        menu.row(R.id.rvCurrencies, "USD").performClick();
        menu.row(R.id.rvCurrencies, "KRW").performClick();
        // Ticking the two rows puts exactly two codes into the filter map.
        assertEquals(2, RedeemRateCache.currencySymbolMap.size());
        // The filter page shows no up arrow; back is its only way out, and the history below shows
        // the arrow again.
        assertEquals(null, toolbar().getNavigationIcon());
        menu.activity.onBackPressed();
        menu.waitForPage(R.layout.fragment_redeem_intro_cash_to_exchange_history);
        assertTrue(toolbar().getNavigationIcon() != null);

        // a first page of 20, then scrolling appends the rest: 2 + 11 USD, 1 + 11 KRW, no EUR, no bonus
        assertTrue(TestBackend.idleUntil(() -> count(menu.activity.findViewById(R.id.rvXCashExchangeHistory)) > 20, 5000));
        RecyclerView history = menu.list(R.id.rvXCashExchangeHistory);
        // The first page holds exactly 20 exchange rows.
        assertEquals(20, exchangeRows(history).size());
        scrollDown(history);
        // After the scroll the second page adds the last 5 rows: 20 + 5 = 25.
        assertTrue(TestBackend.idleUntil(() -> exchangeRows(history).size() == 25, 5000));
        java.util.List<String> rows = exchangeRows(history);
        assertEquals(13, java.util.Collections.frequency(rows, "USD"));
        assertEquals(12, java.util.Collections.frequency(rows, "KRW"));

        // the up arrow leaves the history for the result it was opened from, shown as it was
        android.widget.Toolbar bar = toolbar();
        // The toolbar's up arrow is the ImageButton whose drawable is the navigation icon;
        // clicking that button is how the up arrow is tapped here.
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton
                    && ((android.widget.ImageButton) bar.getChildAt(i)).getDrawable() == bar.getNavigationIcon()) bar.getChildAt(i).performClick();
        }
        menu.waitForPage(R.layout.fragment_xcash_info);
        // The result page shows the same title, amounts, date and remainder as before the history
        // was opened.
        assertEquals(result, resultValues());
        assertTrue(toolbar().getNavigationIcon() != null);
    }

    /** The exchange result's title, amounts and date, as the page shows them. */
    private String resultValues() {
        // Joins the action bar title and the texts of the four result views into one string.
        String values = menu.activity.getSupportActionBar().getTitle() + texts(menu.view(R.id.txtUseXcash)) + texts(menu.view(R.id.txtReceiveAmount))
                + texts(menu.view(R.id.txtDate)) + texts(menu.view(R.id.txtRemainXcash));
        // The amount must be shown, and the date must not be the one a zero timestamp would give;
        // the string doubles as the failure message.
        assertTrue(values, values.contains("2,000,000") && !values.contains("01/01/70"));
        return values;
    }

    private android.widget.Toolbar toolbar() {
        // The menu screen's toolbar is a framework Toolbar, not the AndroidX one.
        return (android.widget.Toolbar) menu.activity.findViewById(R.id.toolbar);
    }

    @Test
    public void exchangeStatusPagesThroughEverybodysExchanges() throws Exception {
        signIn();
        // The exchanges are placed before the status page opens, so its first load already sees
        // them.
        for (int i = 0; i < 22; i++) exchange("USD", 1000000);
        open(R.id.bnvHome, R.id.iv_home_more_crypto_currency_faq);
        // The first page holds exactly 20 rows.
        assertTrue(TestBackend.idleUntil(() -> count(menu.activity.findViewById(R.id.recyclerView)) == 20, 5000));
        RecyclerView list = menu.list(R.id.recyclerView);
        assertShown(list.getChildAt(0), R.id.ixcash_status_users_tv_name, R.id.ixcash_status_users_tv_date,
                R.id.ixcash_status_users_tv_currency, R.id.ixcash_status_users_tv_currency_value,
                R.id.ixcash_status_users_tv_x_cash_value);
        // the XC amount stands under the received amount, not beside it in one row of six views
        View value = list.getChildAt(0).findViewById(R.id.ixcash_status_users_tv_currency_value), xc = list.getChildAt(0).findViewById(R.id.ixcash_status_users_tv_x_cash_value);
        // The XC amount shares the received amount's parent and starts at or below its bottom
        // edge.
        assertTrue(xc.getParent() == value.getParent() && xc.getTop() >= value.getBottom());
        scrollDown(list);
        // 22 new and 5 earlier exchanges, of two users
        assertTrue(TestBackend.idleUntil(() -> count(list) == 27, 5000));
        java.util.Set<String> names = new java.util.HashSet<>();
        // Reads the names from the adapter's items, so rows off screen count as well.
        for (Object row : ((app.redeem.adapters.XCashStatusUsersAdapter) list.getAdapter()).items) {
            names.add(((com.ixsalor.z7.business.menu.model.XCashToExchangeStatusUsersData) row).name);
        }
        // Exactly two distinct user names across all 27 rows.
        assertEquals(2, names.size());
    }

    @Test
    public void walletPageShowsTheChosenCurrencysBalanceAndHistory() throws Exception {
        openUsdWallet();
        // the demo account's two USD exchanges
        assertTrue(TestBackend.idleUntil(() -> count(menu.activity.findViewById(R.id.walletDetailRecyclerView)) == 2, 5000));

        // the currency name opens the currency list; KRW is chosen there
        tap(menu.view(R.id.currencyNameText), R.layout.fragment_wallet_currency_list);
        menu.row(R.id.fragment_wallet_currency_list_rv_list, "KRW").performClick();
        // Done returns to the wallet detail with the chosen currency.
        tap(menu.view(R.id.fragment_wallet_currency_list_tv_done), R.layout.g3app_spf_wallet_detail);

        assertTrue(TestBackend.idleUntil(() -> count(menu.activity.findViewById(R.id.walletDetailRecyclerView)) == 1, 5000));
        // The KRW wallet shows one history row and a balance of 15,000.
        assertEquals("15,000", ((TextView) menu.view(R.id.possessionAmountText)).getText().toString());
    }

    @Test
    public void favouritesAreAddedToDeletedReorderedAndKept() throws Exception {
        // Three favourites to start from, in this order.
        AppPreferences.INSTANCE.setFavoriteMyWallet("[\"USD\",\"KRW\",\"EUR\"]");
        // the XCash tab's Edit opens the delete page: its Add comes back to it, EUR is ticked there and deleted
        open(R.id.bnvXCash, R.id.btnExchangeRate);
        // Edit opens the delete page, titled as the next assert expects.
        assertEquals(R.layout.fragment_my_favorite_currency_delete, (int) menu.activity.pageStateHolder.getValue());
        assertEquals("Edit favourites", menu.activity.getSupportActionBar().getTitle().toString());
        menu.tap(R.id.fragment_my_favorite_currency_delete_tv_add);
        String added = addFirst(R.layout.fragment_my_favorite_currency_delete);
        // The added code goes to the end of the stored list.
        assertEquals("[\"USD\",\"KRW\",\"EUR\",\"" + added + "\"]", AppPreferences.INSTANCE.getFavoriteMyWallet());
        // The third row, index 2, is EUR, which this tick marks for deletion.
        menu.list(R.id.fragment_my_favorite_currency_delete_rv_list).getChildAt(2).performClick();
        View delete = menu.view(R.id.fragment_my_favorite_currency_delete_tv_delete);
        // The delete button is visible once a row is ticked.
        assertEquals(View.VISIBLE, delete.getVisibility());
        menu.tap(R.id.fragment_my_favorite_currency_delete_tv_delete);
        // Deleting removes EUR and keeps the order of the rest.
        assertEquals("[\"USD\",\"KRW\",\"" + added + "\"]", AppPreferences.INSTANCE.getFavoriteMyWallet());
        menu.waitForPage(R.layout.fragment_my_favorite_currency_delete);
        // Three rows remain: USD, KRW and the added code.
        assertEquals(3, count(menu.activity.findViewById(R.id.fragment_my_favorite_currency_delete_rv_list)));

        // the action bar's add opens the favourites page; its Edit opens the currencies to add, the one ticked there is
        // saved at the end, and done goes back to it
        toolbar().getMenu().performIdentifierAction(R.id.wallet_add, 0);
        menu.waitForPage(R.layout.fragment_my_favorite_currency);
        // The favourites page's edit action opens the page of currencies to add.
        toolbar().getMenu().performIdentifierAction(R.id.action_edit_currency, 0);
        String second = addFirst(R.layout.fragment_my_favorite_currency);
        // USD is dragged to the end, and the order is saved as the screen closes
        ((app.currency.ui.MyFavoriteCurrencyFragment) menu.page()).myFavoriteCurrencyDragAdapter.move(0, 3);
        menu.tap(R.id.tv_show_select_currency);
        // The new order is written only after the tap, which also finishes the screen.
        assertEquals("[\"KRW\",\"" + added + "\",\"" + second + "\",\"USD\"]", AppPreferences.INSTANCE.getFavoriteMyWallet());
        assertTrue(menu.activity.isFinishing());
    }

    /** On the page of currencies to add: ticks the first, taps done and waits for the page it returns to; the code added. */
    private String addFirst(int returnTo) throws InterruptedException {
        menu.waitForPage(R.layout.fragment_edit_currency);
        assertEquals("Add currencies", menu.activity.getSupportActionBar().getTitle().toString());
        // The code is read from the fragment's list before its row is ticked, so it names the
        // currency that gets added.
        String added = ((app.currency.ui.CurrencyListFragment) menu.page()).favoriteList.get(0).currencyCode;
        menu.list(R.id.fragment_edit_currency_rv_list).getChildAt(0).performClick();
        // The OK of the page's confirm button saves the tick and leaves the page.
        menu.tap(R.id.fragment_cancel_dialog_tv_ok);
        menu.waitForPage(returnTo);
        return added;
    }

    @Test
    public void payoutAsksForAMatchingEmailThenIsSentAndTheResultShowsWhatWentAndCame() throws Exception {
        openUsdWallet();
        tap(menu.view(R.id.redeemApplyButton), R.layout.fragment_redeem);
        // the demo account holds 12.5 USD: 99 is cut down to the 12 it can redeem
        menu.type(R.id.fr_edit_amount, "99");
        menu.tap(R.id.fr_btn_submit);
        menu.waitForPage(R.layout.redeem_fragment2);
        // The request stored for the next page carries the whole amount of 12.
        assertEquals(12L, ((com.ixsalor.z7.business.menu.model.RedeemData) RedeemRateCache.redeemDataSubject.getValue()).amount);

        // The refusal text is shown while the form's e-mail fields are incomplete or do not match.
        View refusal = menu.view(R.id.redeem_form_tv_refusal);
        menu.type(R.id.redeem_member_name_account, "Demo User");
        // no e-mail yet
        assertEquals(View.VISIBLE, refusal.getVisibility());
        menu.type(R.id.redeem_email_account, "demo@example.com");
        menu.type(R.id.et_email_account, "demo@example.org");
        // a confirmation that differs: the form says so and sends nothing
        assertEquals(View.VISIBLE, refusal.getVisibility());
        assertTrue(((TextView) refusal).getText().length() > 0);
        menu.tap(R.id.redeem_button_flex);
        // The page state stays on the form, so nothing was sent.
        assertEquals(R.layout.redeem_fragment2, (int) menu.activity.pageStateHolder.getValue());
        menu.type(R.id.et_email_account, "demo@example.com");
        // Once the confirmation matches, the refusal is hidden.
        assertEquals(View.GONE, refusal.getVisibility());

        menu.tap(R.id.redeem_button_flex);
        menu.waitForPage(R.layout.fragment_redeem_rate_exchange_result);
        // the wallet paid 12 out; the fee of the 10-50 USD tier (at the second of the request) is kept back from what is received
        double percent = RedeemRateCache.redeemFeeRateMap.get("REDEEM_USD_10").value * 100;
        String shown = texts(menu.page().getView());
        assertTrue(shown, shown.contains("12"));
        // Captures the fee and the amount received from the page text, both in USD.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("Fee\n([\\d.]+) USD.*\nYou receive\n([\\d.]+) USD").matcher(shown);
        assertTrue(shown, m.find());
        double fee = Double.parseDouble(m.group(1));
        // The fee must be within 0.3 points of the tier rate, and fee plus received must equal 12:
        // at 3 percent, 0.36 + 11.64 = 12.
        assertTrue(shown + percent, Math.abs(fee / 12 * 100 - percent) < 0.3 && Math.abs(fee + Double.parseDouble(m.group(2)) - 12) < 0.001);
        assertShown(menu.page().getView(), R.id.tvExpectedDate, R.id.tvRequestDate, R.id.tvPaymentMethod, R.id.tvFeeAmount, R.id.tvReceiveAmount);
        // The USD wallet's pending entry drops to 12.5 - 12 = 0.5.
        assertTrue(TestBackend.idleUntil(() -> ((com.ixsalor.z7.business.user.model.WalletData) app.session.SessionController.pendingLookup.get("USD")).amount == 0.5, 5000));
    }

    @Test
    public void feeTableShowsEachTiersFeeAndItsRiseOrFallAndTheAdLoadedForItsNextVisit() throws Exception {
        openUsdWallet();
        tap(menu.view(R.id.containerRedeemFee), R.layout.fragment_redeem_fee);
        RecyclerView list = (RecyclerView) menu.view(R.id.fragment_redeem_fee_rv_list);
        // The fee table lists four tiers.
        assertTrue(TestBackend.idleUntil(() -> count(list) == 4, 5000));
        java.util.List<com.ixsalor.z7.business.menu.model.RedeemFeeData> rows = ((app.redeem.adapters.RedeemFeeAdapter) list.getAdapter()).items;
        // each tier shows this minute's fee of its tier in percent
        menu.list(R.id.fragment_redeem_fee_rv_list);
        double fee = RedeemRateCache.redeemFeeRateMap.get(rows.get(0).redeemCodeId).value;
        // The first tier's rate lies between 0 and 10 percent.
        assertTrue(fee > 0 && fee < 0.1);
        // Shown with two decimals and a percent sign: a rate of 0.035 reads "3.50%".
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains(String.format(Locale.US, "%.2f%%", fee * 100)));

        // the fee shown a tick before was a point lower on the first tier, a point higher on the second
        rows.get(0).value = rows.get(0).value - 0.01;
        rows.get(1).value = rows.get(1).value + 0.01;
        // The first tier is now above its previous value and shows Plus; the second is below its
        // previous value and shows Minus.
        assertTrue(TestBackend.idleUntil(() -> rows.get(0).redeemFeeChangeEnum == app.redeem.ChangeSign.Plus, 3000));
        assertEquals(app.redeem.ChangeSign.Minus, rows.get(1).redeemFeeChangeEnum);
        menu.list(R.id.fragment_redeem_fee_rv_list);
        // A one-point difference is shown as +1.00 and -1.00.
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("+1.00"));
        assertTrue(texts(list.getChildAt(1)), texts(list.getChildAt(1)).contains("-1.00"));

        // the table loads an ad ahead for its next visit, which shows it in its ad area at once
        assertTrue(TestBackend.idleUntil(() -> ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee) != null
                && !ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee).isEmpty(), 5000));
        // Keeps the cached ad so the next visit can be checked for taking it.
        adunits.AdLoadHandle cached = ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee).get(0);
        menu.activity.onBackPressed();
        menu.waitForPage(R.layout.g3app_spf_wallet_detail);
        tap(menu.view(R.id.containerRedeemFee), R.layout.fragment_redeem_fee);
        // the cached ad is taken and shown at once, then the ad the table loads for itself
        android.view.ViewGroup area = (android.view.ViewGroup) menu.view(R.id.fragment_redeem_fee_ll_ad_area);
        // The cached ad has left the cache, and the last child of the ad area is a banner view.
        assertTrue(!ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee).contains(cached)
                && area.getChildAt(area.getChildCount() - 1) instanceof com.smaato.sdk.banner.widget.BannerView);

        // the subtitle opens the currencies; the table shows the one chosen there
        tap(menu.view(R.id.fragment_redeem_fee_tv_subtitle), R.layout.fragment_redeem_fee_currency);
        // The currency page lists more than one currency.
        assertTrue(count(menu.activity.findViewById(R.id.fragment_redeem_fee_currency_rv_list)) > 1);
        tap(menu.row(R.id.fragment_redeem_fee_currency_rv_list, "KRW"), R.layout.fragment_redeem_fee);
        TextView subtitle = (TextView) menu.view(R.id.fragment_redeem_fee_tv_subtitle);
        // The subtitle names KRW with its symbol, and the table has rows for it.
        assertTrue(TestBackend.idleUntil(() -> subtitle.getText().toString().equals("KRW(₩)")
                && count(menu.activity.findViewById(R.id.fragment_redeem_fee_rv_list)) > 0, 5000));
    }

    /** The redeem history's request rows (day rows left out), as their currency codes. */
    private static java.util.List<String> redeemRows(RecyclerView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (com.ixsalor.z7.business.menu.model.RedeemHistoryData data : ((app.redeem.adapters.RedeemHistoryAdapter) list.getAdapter()).items) {
            // Redeem rows carry viewType True; day rows are skipped.
            if (data.viewType == geo.country.BooleanEnum.True) rows.add(data.currencyCode);
        }
        return rows;
    }

    /** On the redeem history: the title opens its currency filter, where the row of that text is ticked. */
    private void filter(String row) throws InterruptedException {
        // The title opens the currency list; checkButton returns to the history with the ticked
        // row as the filter.
        tap(menu.view(R.id.fragment_redeem_history_tv_title), R.layout.g3app_spf_currency_list);
        menu.row(R.id.currencyRecyclerView, row).performClick();
        tap(menu.view(R.id.checkButton), R.layout.fragment_redeem_history);
    }

    @Test
    public void redeemHistoryPagesThroughAllOrTheChosenCurrency() throws Exception {
        // the server with 24 more of the demo account's redeems: 13 USD and 12 KRW in all
        server.stop();
        // A reseeded server replaces the setUp one, and stop() stops it.
        server = TestBackend.start(data -> {
            com.google.gson.JsonArray redeems = data.getAsJsonArray("redeems");
            com.google.gson.JsonObject first = redeems.get(0).getAsJsonObject();
            for (int i = 0; i < 24; i++) {
                // Each extra redeem is a deep copy of the first seeded one, so the seed entry
                // itself is left unchanged.
                com.google.gson.JsonObject more = first.deepCopy();
                // A 20-digit zero-padded number, so each copy has its own id: i = 0 gives 100 with
                // 17 leading zeros.
                more.addProperty("user_exchange_no", String.format("%020d", 100 + i));
                // Even i is USD, odd i is KRW: 12 of each, on top of the one seeded USD redeem.
                more.addProperty("currency_code", i % 2 == 0 ? "USD" : "KRW");
                // i = 0 gives -3600 and i = 23 gives -86400, so every copy has its own time.
                more.addProperty("reg_dt", -3600L * (i + 1));
                redeems.add(more);
            }
        });

        // the wallet's history button shows that currency's redeems
        openUsdWallet();
        tap(menu.view(R.id.redeemButton), R.layout.fragment_redeem_history);
        // The wallet's history button filters by the wallet's currency: 13 USD rows.
        assertTrue(TestBackend.idleUntil(() -> redeemRows(menu.activity.findViewById(R.id.fragment_redeem_history_rv_list)).size() == 13, 5000));

        // all of them: a first page of 20, then scrolling appends the rest
        filter(menu.activity.getString(R.string.SPLZ_PR_00101));
        assertTrue(TestBackend.idleUntil(() -> redeemRows(menu.activity.findViewById(R.id.fragment_redeem_history_rv_list)).size() == 20, 5000));
        RecyclerView all = menu.list(R.id.fragment_redeem_history_rv_list);
        scrollDown(all);
        // The first page holds 20 rows; the scroll loads the last 5.
        assertTrue(TestBackend.idleUntil(() -> redeemRows(all).size() == 25, 5000));

        // KRW alone
        filter("KRW");
        assertTrue(TestBackend.idleUntil(() -> redeemRows(menu.activity.findViewById(R.id.fragment_redeem_history_rv_list)).size() == 12, 5000));
        // With KRW chosen, every row is KRW.
        assertEquals(java.util.Collections.nCopies(12, "KRW"), redeemRows(menu.activity.findViewById(R.id.fragment_redeem_history_rv_list)));
    }
}
