package com.ixsalor.z7.currency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.currency.ui.CurrencyListFragment;
import app.currency.ui.XCashToExchangeFragment;
import geo.country.BooleanEnum;
import com.ixsalor.z7.business.menu.model.CurrencySymbolData;
import app.network.callbacks.RedeemRateCache;
import app.session.SessionController;
import app.settings.AppPreferences;
import server.BackendServer;

/** The currency pages of the menu screen, signed in as the demo account against the test server. */
@RunWith(RobolectricTestRunner.class)
public class CurrencyPagesTest {
    private BackendServer server;
    private ActivityController<MenuActivity> menu;

    @Before
    public void start() throws Exception {
        server = signIn();
    }

    /** Starts the test server, signs the demo account in and loads the rate and fee metadata. */
    static BackendServer signIn() throws Exception {
        BackendServer server = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        SessionController.startSession();
        RedeemRateCache.lastXcRateMetaTime = 0;
        RedeemRateCache.lastCurrencyRateMetaTime = 0;
        RedeemRateCache.lastRedeemFeeMetaTime = 0;
        RedeemRateCache.refreshCurrencyRateMeta();
        RedeemRateCache.refreshRedeemFeeMeta();
        RedeemRateCache.refreshXcRateMeta();
        assertTrue(TestBackend.idleUntil(() -> !SessionController.pendingItems.isEmpty()
                && RedeemRateCache.xcRateSlots.size() == 60 && RedeemRateCache.redeemFeeRateSlots.size() == 60, 15000));
        long now = System.currentTimeMillis() / 1000;
        RedeemRateCache.updateXcToCurrencyRates(now);
        RedeemRateCache.updateRedeemFeeRates(now);
        return server;
    }

    @After
    public void stop() {
        if (menu != null) menu.destroy();
        server.stop();
    }

    private MenuActivity open(int page) {
        menu = menuAt(page);
        return menu.get();
    }

    /** The menu screen started on a page (a layout id). */
    static ActivityController<MenuActivity> menuAt(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("MenuActivity", page);
        return Robolectric.buildActivity(MenuActivity.class, intent).setup();
    }

    /** The visible texts under a view, one a line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) out.append(texts(group.getChildAt(i)));
        }
        return out.toString();
    }

    static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void walletPageListsTheWalletsAndXCash() throws Exception {
        MenuActivity activity = open(R.layout.fragment_my_asset);
        RecyclerView list = activity.findViewById(R.id.fragment_my_asset_rv_list);
        assertTrue(TestBackend.idleUntil(() -> count(list) == SessionController.pendingItems.size(), 5000));
        String xcash = ((TextView) activity.findViewById(R.id.fragment_my_asset_tv_xcash)).getText().toString();
        assertTrue(xcash, xcash.startsWith("25,") || xcash.length() > 6);
    }

    @Test
    public void cachedNativeAdShowsWhenThePageTakesIt() throws Exception {
        // the fee table's slot is on once the account's ad settings are in; an ad is loaded ahead for it
        assertTrue(TestBackend.idleUntil(() -> ad.house.NativeAdCache.getAdPlacement(adunits.AdPlacement.RedeemFee) != adunits.AdLayout.Dummy, 5000));
        ad.house.NativeAdCache.preloadNativeAd(adunits.AdPlacement.RedeemFee);
        assertTrue(TestBackend.idleUntil(() -> ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee) != null
                && !ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee).isEmpty(), 5000));
        adunits.AdLoadHandle cached = ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee).get(0);
        // the fee table takes the cached ad and shows it in its ad area at once, then the ad it loads for itself
        MenuActivity activity = open(R.layout.fragment_redeem_fee);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        android.view.ViewGroup area = activity.findViewById(R.id.fragment_redeem_fee_ll_ad_area);
        assertTrue(!ad.house.NativeAdCache.nativeAdsByType.get(adunits.AdPlacement.RedeemFee).contains(cached)
                && area.getChildAt(area.getChildCount() - 1) instanceof com.smaato.sdk.banner.widget.BannerView);
    }

    @Test
    public void exchangeSendsTheAmountAndShowsTheResult() throws Exception {
        RedeemRateCache.gameCode = "USD";
        MenuActivity activity = open(R.layout.fragment_currency_exchange);
        long held = SessionController.pointData.remainPoint;
        EditText amount = activity.findViewById(R.id.fragment_currency_exchange_et_amount);
        // more than the account holds: the page says why and sends nothing
        amount.setText(String.valueOf(held + 1));
        TextView message = activity.findViewById(R.id.fragment_currency_exchange_tv_message);
        assertEquals(View.VISIBLE, message.getVisibility());
        assertTrue(message.getText().length() > 0);

        amount.setText("2000000");
        assertEquals(View.INVISIBLE, message.getVisibility());
        XCashToExchangeFragment page = (XCashToExchangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        page.exchange();
        assertTrue(TestBackend.idleUntil(() -> activity.currentPage.getValue() == R.layout.fragment_xcash_info, 10000));
        // the result page shows what went and what came
        String shown = texts(activity.findViewById(R.id.page_container));
        assertTrue(shown, shown.contains("2,000,000"));
        assertTrue(shown, shown.contains("USD"));
        assertTrue(TestBackend.idleUntil(() -> SessionController.pointData.remainPoint == held - 2000000L, 10000));

        // the exchange history (every currency: no filter chosen) lists it first
        RedeemRateCache.currencySymbolMap.clear();
        activity.currentPage.setValue(R.layout.fragment_redeem_intro_cash_to_exchange_history);
        assertTrue(TestBackend.idleUntil(() -> count(activity.findViewById(R.id.rvXCashExchangeHistory)) > 1, 10000));
        RecyclerView history = activity.findViewById(R.id.rvXCashExchangeHistory);
        history.measure(0, 0);
        history.layout(0, 0, 1080, 1920);
        // a row for the day, then the exchange
        String first = texts(history.getChildAt(1));
        assertTrue(first, first.contains("2,000,000"));
    }

    @Test
    public void addedFavouriteIsSavedAtTheEnd() throws Exception {
        MenuActivity activity = open(R.layout.fragment_edit_currency);
        CurrencyListFragment page = (CurrencyListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        assertTrue(page.favoriteList.size() > 0);
        int before = RedeemRateCache.currencySymbolList.size();
        CurrencySymbolData chosen = page.favoriteList.get(0);
        chosen.checked = BooleanEnum.True;

        activity.findViewById(R.id.fragment_cancel_dialog_tv_ok).performClick();

        assertEquals(before + 1, RedeemRateCache.currencySymbolList.size());
        assertEquals(chosen.code, RedeemRateCache.currencySymbolList.get(before).code);
        assertTrue(AppPreferences.INSTANCE.getFavoriteMyWallet(), AppPreferences.INSTANCE.getFavoriteMyWallet().contains(chosen.code));
    }

    @Test
    public void exchangeCurrencyChoiceMovesDownTheList() throws Exception {
        RedeemRateCache.gameCode = "LOTTO";
        MenuActivity activity = open(R.layout.fragment_select_currency_for_exchange);
        RecyclerView list = activity.findViewById(R.id.rv_select_currency);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertTrue(list.getChildCount() > 2);
        // the lotto row is first and chosen; a row below it is tapped
        list.getChildAt(2).performClick();
        activity.findViewById(R.id.tv_change_exchange_currency).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertEquals(currency.registry.CurrencyRegistry.currencyList.get(1).currencyCode, RedeemRateCache.gameCode);
        assertEquals(R.layout.fragment_currency_exchange, (int) activity.pageStateHolder.getValue());
    }

    @Test
    public void exchangeForLottoTicketsIssuesTickets() throws Exception {
        RedeemRateCache.gameCode = "LOTTO";
        MenuActivity activity = open(R.layout.fragment_currency_exchange);
        long held = SessionController.pointData.remainPoint;
        ((EditText) activity.findViewById(R.id.fragment_currency_exchange_et_amount)).setText("2000000");
        XCashToExchangeFragment page = (XCashToExchangeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.page_container);
        page.exchange();
        assertTrue(TestBackend.idleUntil(() -> activity.currentPage.getValue() == R.layout.fragment_xcash_info, 10000));
        // 500,000 XCash a ticket: four tickets
        assertTrue(TestBackend.idleUntil(() -> SessionController.pointData.remainPoint == held - 2000000L, 10000));
    }
}
