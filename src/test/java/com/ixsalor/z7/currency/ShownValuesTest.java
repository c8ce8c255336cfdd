package com.ixsalor.z7.currency;

import static com.ixsalor.z7.currency.CurrencyPagesTest.count;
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
import org.robolectric.shadows.ShadowLooper;

import app.network.callbacks.RedeemRateCache;
import app.session.SessionController;
import server.BackendServer;

/** The values of the currency and status pages show on screen: each is laid out with a width and shows its text. */
@RunWith(RobolectricTestRunner.class)
public class ShownValuesTest {
    private BackendServer server;
    private ActivityController<MenuActivity> menu;

    @Before
    public void start() throws Exception {
        server = CurrencyPagesTest.signIn();
    }

    @After
    public void stop() {
        if (menu != null) menu.destroy();
        server.stop();
    }

    private MenuActivity open(int page) {
        if (menu != null) menu.destroy();
        menu = CurrencyPagesTest.menuAt(page);
        return menu.get();
    }

    /** Each view under root, laid out as the page stands, is wider than 0 and shows a text. */
    private static void assertShown(View root, int... ids) {
        root.getRootView().requestLayout();
        ShadowLooper.idleMainLooper();
        for (int id : ids) {
            TextView view = root.findViewById(id);
            String name = view.getResources().getResourceEntryName(id);
            assertTrue(name + " \"" + view.getText() + "\" is " + view.getWidth() + " px wide",
                    view.getWidth() > 0 && view.getText().length() > 0);
        }
    }

    @Test
    public void valuesShowBesideTheirLabels() throws Exception {
        MenuActivity activity = open(R.layout.fragment_my_asset);
        assertShown(activity.findViewById(R.id.page_container), R.id.fragment_my_asset_tv_xcash);

        RedeemRateCache.gameCode = "USD";
        activity = open(R.layout.fragment_currency_exchange);
        ((EditText) activity.findViewById(R.id.fragment_currency_exchange_et_amount)).setText("2000000");
        assertShown(activity.findViewById(R.id.page_container), R.id.fragment_currency_exchange_tv_held,
                R.id.fragment_currency_exchange_tv_rate, R.id.fragment_currency_exchange_tv_result);

        // the calculator, opened from its currency list, and its rate rows
        activity = open(R.layout.fragment_x_cash_to_currency_calc_list);
        RecyclerView choices = activity.findViewById(2131362906);
        choices.measure(0, 0);
        choices.layout(0, 0, 1080, 1920);
        choices.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        ((EditText) activity.findViewById(R.id.ivCalculated)).setText("3000000");
        MenuActivity calculator = activity;
        assertTrue(TestBackend.idleUntil(() -> count(calculator.findViewById(R.id.rvCurrencies)) > 1, 5000));
        assertShown(activity.findViewById(R.id.page_container), R.id.currencyName, R.id.symbolString, R.id.tvXcash);
        RecyclerView rates = activity.findViewById(R.id.rvCurrencies);
        assertShown(rates.getChildAt(1), R.id.vc_lucky_currency_calc_content_tv_currency,
                R.id.vc_lucky_currency_calc_content_tv_symbol, R.id.vc_lucky_currency_calc_content_tv_amount);

        // a payout of the USD wallet, then its result
        RedeemRateCache.selectedWallet = (com.ixsalor.z7.business.user.model.WalletData) SessionController.pendingLookup.get("USD");
        ((com.ixsalor.z7.business.menu.model.RedeemData) RedeemRateCache.redeemDataSubject.getValue()).currencyCode = "USD";
        activity = open(R.layout.fragment_redeem);
        ((EditText) activity.findViewById(R.id.fr_edit_amount)).setText("12");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.fr_btn_submit).performClick();
        ShadowLooper.idleMainLooper();
        for (int id : new int[] {R.id.redeem_member_name_account, R.id.redeem_email_account, R.id.et_email_account}) {
            ((EditText) activity.findViewById(id)).setText(id == R.id.redeem_member_name_account ? "Demo User" : "demo@example.com");
        }
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.redeem_button_flex).performClick();
        MenuActivity redeem = activity;
        assertTrue(TestBackend.idleUntil(() -> redeem.pageStateHolder.getValue() == R.layout.fragment_redeem_rate_exchange_result, 10000));
        assertShown(activity.findViewById(R.id.page_container), R.id.tvExpectedDate, R.id.tvRequestDate,
                R.id.tvPaymentMethod, R.id.tvFeeAmount, R.id.tvReceiveAmount);
    }

    @Test
    public void statusRowsShowTheirTexts() throws Exception {
        MenuActivity activity = open(R.layout.g3app_spv_xcash_exchange_status);
        RecyclerView exchanges = activity.findViewById(R.id.recyclerView);
        assertTrue(TestBackend.idleUntil(() -> count(exchanges) > 0, 5000));
        assertShown(exchanges.getChildAt(0), R.id.ixcash_status_users_tv_name, R.id.ixcash_status_users_tv_date,
                R.id.ixcash_status_users_tv_currency, R.id.ixcash_status_users_tv_currency_value,
                R.id.ixcash_status_users_tv_x_cash_value);

        activity = open(R.layout.fragment_prize_status);
        RecyclerView winners = activity.findViewById(R.id.prize_status_recycler);
        assertTrue(TestBackend.idleUntil(() -> count(winners) > 0, 5000));
        assertShown(winners.getChildAt(0), R.id.viewholder_user_prize_status_tv_rank, R.id.viewholder_user_prize_status_tv_name,
                R.id.viewholder_user_prize_status_tv_country, R.id.viewholder_user_prize_status_tv_point);
    }
}
