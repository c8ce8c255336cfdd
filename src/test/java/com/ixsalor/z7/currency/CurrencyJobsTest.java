package com.ixsalor.z7.currency;

import static com.ixsalor.z7.currency.CurrencyPagesTest.count;
import static com.ixsalor.z7.currency.CurrencyPagesTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.menu.ui.MenuActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.NumberFormat;
import java.util.Locale;

import app.network.callbacks.RedeemRateCache;
import server.BackendServer;

/** The calculator, history, status, favourite and redeem jobs of the menu screen, signed in as the demo account. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyJobsTest {
    private BackendServer server;
    private ActivityController<MenuActivity> menu;

    private String favourites;

    @Before
    public void start() throws Exception {
        server = CurrencyPagesTest.signIn();
        favourites = app.settings.AppPreferences.INSTANCE.getFavoriteMyWallet();
    }

    @After
    public void stop() {
        if (menu != null) menu.destroy();
        server.stop();
        // the favourites and filters are kept app-wide: the next test finds them as they were
        app.settings.AppPreferences.INSTANCE.setFavoriteMyWallet(favourites);
        RedeemRateCache.loadFavoriteSymbols();
        RedeemRateCache.currencySymbolMap.clear();
    }

    private MenuActivity open(int page) {
        menu = CurrencyPagesTest.menuAt(page);
        return menu.get();
    }

    private static RecyclerView laidOut(MenuActivity activity, int id) {
        RecyclerView list = activity.findViewById(id);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void calculatorTurnsXCashIntoTheChosenCurrencyEachSecond() throws Exception {
        MenuActivity activity = open(R.layout.fragment_x_cash_to_currency_calc_list);
        RecyclerView choices = laidOut(activity, 2131362906);
        // Lotto first, then the registry's currencies: the second row is the first currency
        String code = currency.registry.CurrencyRegistry.currencyList.get(0).currencyCode;
        choices.getChildAt(1).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.fragment_currency_calculator, (int) activity.currentPage.getValue());

        ((EditText) activity.findViewById(R.id.ivCalculated)).setText("3000000");
        TextView result = activity.findViewById(R.id.tvXcash);
        // the clock ticks: the rate list fills and the amount is shown in the chosen currency at this second's rate
        assertTrue(TestBackend.idleUntil(() -> count(activity.findViewById(R.id.rvCurrencies)) > 1
                && result.getText().length() > 0, 5000));
        assertEquals(code, ((TextView) activity.findViewById(R.id.currencyName)).getText().toString());
        assertTrue(TestBackend.idleUntil(() -> result.getText().toString().equals(
                NumberFormat.getNumberInstance(Locale.US).format(3000000L / RedeemRateCache.currencyToXcRateMap.get(code).value)), 3000));
        assertEquals(1 + RedeemRateCache.currencyToXcRateList.size(), count(activity.findViewById(R.id.rvCurrencies)));

        // the currency row opens the list again; Lotto (first) counts the amount in tickets of 500,000 XCash
        activity.findViewById(R.id.clXcash).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        laidOut(activity, 2131362906).getChildAt(0).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.ivCalculated)).setText("3000000");
        assertTrue(TestBackend.idleUntil(() -> ((TextView) activity.findViewById(R.id.tvXcash)).getText().toString().equals("6"), 3000));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rateCurrencyName).getVisibility());
    }

    /** Exchanges amount XCash into the currency through the app's server interface. */
    private static void exchange(String code, long amount) throws Exception {
        assertTrue(app.api.AdApi.getApi().exchange(code, amount).execute().isSuccessful());
    }

    /** Scrolls a list, shown 600 pixels high, down to its end. */
    private static void scrollDown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        list.scrollBy(0, 100000);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** The history's exchange rows (day rows left out), as their texts. */
    private static java.util.List<String> exchangeRows(RecyclerView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (Object row : ((app.redeem.adapters.ExchangeHistoryAdapter) list.getAdapter()).items) {
            com.ixsalor.z7.business.menu.model.XCashToExchangeHistoryData data = (com.ixsalor.z7.business.menu.model.XCashToExchangeHistoryData) row;
            if (data.viewType == geo.country.BooleanEnum.True) rows.add(data.xCashTypeCode);
        }
        return rows;
    }

    @Test
    public void exchangeHistoryPagesThroughTheChosenCurrencies() throws Exception {
        for (int i = 0; i < 22; i++) exchange(i % 2 == 0 ? "USD" : "KRW", 1000000);
        RedeemRateCache.currencySymbolMap.clear();
        MenuActivity activity = open(R.layout.fragment_redeem_intro_cash_to_exchange_history);
        // the title opens the currency filter; USD and KRW are ticked there, and back shows the history again
        activity.findViewById(R.id.tvTitle).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.fragment_currency_check, (int) activity.pageStateHolder.getValue());
        RecyclerView choices = laidOut(activity, R.id.rvCurrencies);
        for (int i = 0; i < choices.getChildCount(); i++) {
            String text = texts(choices.getChildAt(i));
            if (text.contains("USD") || text.contains("KRW")) choices.getChildAt(i).performClick();
        }
        assertEquals(2, RedeemRateCache.currencySymbolMap.size());
        activity.onBackPressed();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        // a first page of 20, then scrolling appends the rest: 2 + 11 USD, 1 + 11 KRW, no EUR, no bonus
        assertTrue(TestBackend.idleUntil(() -> count(activity.findViewById(R.id.rvXCashExchangeHistory)) > 20, 5000));
        RecyclerView history = laidOut(activity, R.id.rvXCashExchangeHistory);
        assertEquals(20, exchangeRows(history).size());
        scrollDown(history);
        assertTrue(TestBackend.idleUntil(() -> exchangeRows(history).size() == 25, 5000));
        java.util.List<String> rows = exchangeRows(history);
        assertEquals(13, java.util.Collections.frequency(rows, "USD"));
        assertEquals(12, java.util.Collections.frequency(rows, "KRW"));
    }

    @Test
    public void exchangeStatusPagesThroughEverybodysExchanges() throws Exception {
        for (int i = 0; i < 22; i++) exchange("USD", 1000000);
        MenuActivity activity = open(R.layout.g3app_spv_xcash_exchange_status);
        assertTrue(TestBackend.idleUntil(() -> count(activity.findViewById(R.id.recyclerView)) == 20, 5000));
        RecyclerView list = laidOut(activity, R.id.recyclerView);
        scrollDown(list);
        // 22 new and 5 earlier exchanges, of two users
        assertTrue(TestBackend.idleUntil(() -> count(list) == 27, 5000));
        java.util.Set<String> names = new java.util.HashSet<>();
        for (Object row : ((app.redeem.adapters.XCashStatusUsersAdapter) list.getAdapter()).items) {
            names.add(((com.ixsalor.z7.business.menu.model.XCashToExchangeStatusUsersData) row).name);
        }
        assertEquals(2, names.size());
    }

    @Test
    public void walletDetailShowsTheChosenCurrencysBalanceAndHistory() throws Exception {
        RedeemRateCache.currencySymbolSubject.setValue(new com.ixsalor.z7.business.menu.model.CurrencySymbolData("USD", "$", geo.country.BooleanEnum.True, 0L));
        MenuActivity activity = open(R.layout.g3app_spf_wallet_detail);
        // the demo account's two USD exchanges
        assertTrue(TestBackend.idleUntil(() -> count(activity.findViewById(R.id.walletDetailRecyclerView)) == 2, 5000));

        // the currency name opens the currency list; KRW is chosen there
        activity.findViewById(R.id.currencyNameText).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView choices = laidOut(activity, R.id.fragment_wallet_currency_list_rv_list);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (texts(choices.getChildAt(i)).contains("KRW")) choices.getChildAt(i).performClick();
        }
        activity.findViewById(R.id.fragment_wallet_currency_list_tv_done).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(R.layout.g3app_spf_wallet_detail, (int) activity.pageStateHolder.getValue());
        assertTrue(TestBackend.idleUntil(() -> count(activity.findViewById(R.id.walletDetailRecyclerView)) == 1, 5000));
        assertEquals("15,000", ((TextView) activity.findViewById(R.id.possessionAmountText)).getText().toString());
    }

    @Test
    public void favouritesAreReorderedAndDeletedAndKept() throws Exception {
        app.settings.AppPreferences.INSTANCE.setFavoriteMyWallet("[\"USD\",\"KRW\",\"EUR\"]");
        RedeemRateCache.loadFavoriteSymbols();
        MenuActivity activity = open(R.layout.fragment_my_favorite_currency);
        app.currency.ui.MyFavoriteCurrencyFragment page = (app.currency.ui.MyFavoriteCurrencyFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        // USD is dragged to the end, and the order is saved
        page.myFavoriteCurrencyDragAdapter.move(0, 2);
        activity.findViewById(R.id.tv_show_select_currency).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[\"KRW\",\"EUR\",\"USD\"]", app.settings.AppPreferences.INSTANCE.getFavoriteMyWallet());
        menu.destroy();

        // EUR is ticked on the delete page and deleted
        RedeemRateCache.loadFavoriteSymbols();
        activity = open(R.layout.fragment_my_favorite_currency_delete);
        RecyclerView rows = laidOut(activity, R.id.fragment_my_favorite_currency_delete_rv_list);
        rows.getChildAt(1).performClick();
        View delete = activity.findViewById(R.id.fragment_my_favorite_currency_delete_tv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[\"KRW\",\"USD\"]", app.settings.AppPreferences.INSTANCE.getFavoriteMyWallet());
        assertEquals(2, count(activity.findViewById(R.id.fragment_my_favorite_currency_delete_rv_list)));
    }

    @Test
    public void favouritesEditLeadsOnToTheDeletePage() throws Exception {
        app.settings.AppPreferences.INSTANCE.setFavoriteMyWallet("[\"USD\",\"KRW\",\"EUR\"]");
        RedeemRateCache.loadFavoriteSymbols();
        MenuActivity activity = open(R.layout.fragment_my_favorite_currency);
        // Edit in the action bar opens the currencies to add; done (none added) goes on to the delete page
        ((android.widget.Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit_currency, 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.fragment_edit_currency, (int) activity.pageStateHolder.getValue());
        activity.findViewById(R.id.fragment_cancel_dialog_tv_ok).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.fragment_my_favorite_currency_delete, (int) activity.pageStateHolder.getValue());

        // EUR is ticked there and deleted
        laidOut(activity, R.id.fragment_my_favorite_currency_delete_rv_list).getChildAt(2).performClick();
        activity.findViewById(R.id.fragment_my_favorite_currency_delete_tv_delete).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals("[\"USD\",\"KRW\"]", app.settings.AppPreferences.INSTANCE.getFavoriteMyWallet());
    }

    /** The redeem page of the USD wallet with amountText typed and submitted: the payout form shows. */
    private MenuActivity redeemForm(String amountText) {
        com.ixsalor.z7.business.user.model.WalletData usd = (com.ixsalor.z7.business.user.model.WalletData) app.session.SessionController.pendingLookup.get("USD");
        RedeemRateCache.selectedWallet = usd;
        ((com.ixsalor.z7.business.menu.model.RedeemData) RedeemRateCache.redeemDataSubject.getValue()).currencyCode = "USD";
        MenuActivity activity = open(R.layout.fragment_redeem);
        EditText amount = activity.findViewById(R.id.fr_edit_amount);
        amount.setText(amountText);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.fr_btn_submit).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.redeem_fragment2, (int) activity.pageStateHolder.getValue());
        return activity;
    }

    private static void type(MenuActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void payoutIsSentAndTheResultShowsWhatWentAndCame() throws Exception {
        // the demo account holds 12.5 USD: 99 is cut down to the 12 it can redeem
        MenuActivity activity = redeemForm("99");
        assertEquals(12L, ((com.ixsalor.z7.business.menu.model.RedeemData) RedeemRateCache.redeemDataSubject.getValue()).amount);
        type(activity, R.id.redeem_member_name_account, "Demo User");
        type(activity, R.id.redeem_email_account, "demo@example.com");
        type(activity, R.id.et_email_account, "demo@example.com");
        activity.findViewById(R.id.redeem_button_flex).performClick();

        assertTrue(TestBackend.idleUntil(() -> activity.pageStateHolder.getValue() == R.layout.fragment_redeem_rate_exchange_result, 10000));
        // the wallet paid 12 out; the fee of the 10-50 USD tier is kept back from what is received
        double percent = Math.round(RedeemRateCache.redeemFeeRateMap.get("REDEEM_USD_10").value * 10000) / 100.0;
        String shown = texts(activity.findViewById(R.id.page_container));
        assertTrue(shown, shown.contains("12"));
        assertTrue(shown, shown.contains(NumberFormat.getNumberInstance(Locale.US).format(Math.floor(12 * (100 - percent)) / 100.0)));
        assertTrue(TestBackend.idleUntil(() -> ((com.ixsalor.z7.business.user.model.WalletData) app.session.SessionController.pendingLookup.get("USD")).amount == 0.5, 5000));
    }

    @Test
    public void payoutFormWithoutAMatchingEmailSaysWhatItNeeds() throws Exception {
        MenuActivity activity = redeemForm("11");
        View refusal = activity.findViewById(R.id.redeem_form_tv_refusal);
        View send = activity.findViewById(R.id.redeem_button_flex);
        type(activity, R.id.redeem_member_name_account, "Demo User");
        // no e-mail yet
        assertEquals(View.VISIBLE, refusal.getVisibility());
        type(activity, R.id.redeem_email_account, "demo@example.com");
        type(activity, R.id.et_email_account, "demo@example.org");
        // a confirmation that differs: the form says so and sends nothing
        assertEquals(View.VISIBLE, refusal.getVisibility());
        assertTrue(((TextView) refusal).getText().length() > 0);
        send.performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(R.layout.redeem_fragment2, (int) activity.pageStateHolder.getValue());

        type(activity, R.id.et_email_account, "demo@example.com");
        assertEquals(View.GONE, refusal.getVisibility());
    }

    @Test
    public void feeTableShowsEachTiersFeeAndItsRiseOrFall() throws Exception {
        RedeemRateCache.currencySymbolSubject.setValue(new com.ixsalor.z7.business.menu.model.CurrencySymbolData("USD", "$", geo.country.BooleanEnum.True, 0L));
        MenuActivity activity = open(R.layout.fragment_redeem_fee);
        RecyclerView list = activity.findViewById(R.id.fragment_redeem_fee_rv_list);
        assertTrue(TestBackend.idleUntil(() -> count(list) == 4, 5000));
        java.util.List<com.ixsalor.z7.business.menu.model.RedeemFeeData> rows = ((app.redeem.adapters.RedeemFeeAdapter) list.getAdapter()).items;
        // each tier shows this minute's fee of its tier in percent
        laidOut(activity, R.id.fragment_redeem_fee_rv_list);
        double fee = RedeemRateCache.redeemFeeRateMap.get(rows.get(0).redeemCodeId).value;
        assertTrue(fee > 0 && fee < 0.1);
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains(String.format(Locale.US, "%.2f%%", fee * 100)));

        // the fee shown a tick before was a point lower on the first tier, a point higher on the second
        rows.get(0).value = rows.get(0).value - 0.01;
        rows.get(1).value = rows.get(1).value + 0.01;
        assertTrue(TestBackend.idleUntil(() -> rows.get(0).redeemFeeChangeEnum == app.redeem.ChangeSign.Plus, 3000));
        assertEquals(app.redeem.ChangeSign.Minus, rows.get(1).redeemFeeChangeEnum);
        laidOut(activity, R.id.fragment_redeem_fee_rv_list);
        assertTrue(texts(list.getChildAt(0)), texts(list.getChildAt(0)).contains("+1.00"));
        assertTrue(texts(list.getChildAt(1)), texts(list.getChildAt(1)).contains("-1.00"));
    }

    /** The redeem history's request rows (day rows left out), as their currency codes. */
    private static java.util.List<String> redeemRows(RecyclerView list) {
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (com.ixsalor.z7.business.menu.model.RedeemHistoryData data : ((app.redeem.adapters.RedeemHistoryAdapter) list.getAdapter()).items) {
            if (data.viewType == geo.country.BooleanEnum.True) rows.add(data.currencyCode);
        }
        return rows;
    }

    @Test
    public void redeemHistoryPagesThroughAllOrTheChosenCurrency() throws Exception {
        // the server again, with 24 more of the demo account's redeems: 13 USD and 12 KRW in all
        com.google.gson.JsonObject data = com.google.gson.JsonParser.parseString(new String(
                java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/data.json")), "UTF-8")).getAsJsonObject();
        com.google.gson.JsonArray redeems = data.getAsJsonArray("redeems");
        com.google.gson.JsonObject first = redeems.get(0).getAsJsonObject();
        for (int i = 0; i < 24; i++) {
            com.google.gson.JsonObject more = first.deepCopy();
            more.addProperty("user_exchange_no", String.format("%020d", 100 + i));
            more.addProperty("currency_code", i % 2 == 0 ? "USD" : "KRW");
            more.addProperty("reg_dt", -3600L * (i + 1));
            redeems.add(more);
        }
        java.io.File file = java.io.File.createTempFile("redeems", ".json");
        file.deleteOnExit();
        java.nio.file.Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        server.stop();
        System.setProperty("z7.server.data", file.getPath());
        try {
            server = TestBackend.start();
        } finally {
            System.clearProperty("z7.server.data");
        }

        RedeemRateCache.currencySymbolMap.clear();
        MenuActivity activity = open(R.layout.fragment_redeem_history);
        assertTrue(TestBackend.idleUntil(() -> redeemRows(activity.findViewById(R.id.fragment_redeem_history_rv_list)).size() == 20, 5000));
        RecyclerView all = laidOut(activity, R.id.fragment_redeem_history_rv_list);
        scrollDown(all);
        assertTrue(TestBackend.idleUntil(() -> redeemRows(all).size() == 25, 5000));

        // the title opens the currency filter: KRW alone
        activity.findViewById(R.id.fragment_redeem_history_tv_title).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        RecyclerView choices = laidOut(activity, R.id.currencyRecyclerView);
        for (int i = 0; i < choices.getChildCount(); i++) {
            if (texts(choices.getChildAt(i)).contains("KRW")) choices.getChildAt(i).performClick();
        }
        activity.findViewById(R.id.checkButton).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertTrue(TestBackend.idleUntil(() -> redeemRows(activity.findViewById(R.id.fragment_redeem_history_rv_list)).size() == 12, 5000));
        assertEquals(java.util.Collections.nCopies(12, "KRW"), redeemRows(activity.findViewById(R.id.fragment_redeem_history_rv_list)));
    }
}
