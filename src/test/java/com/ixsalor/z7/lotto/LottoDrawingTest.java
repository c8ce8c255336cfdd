package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.menu.ui.MenuActivity;
import com.sv.framework.currency.model.CurrencyData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.currency.CurrencyConverters;
import app.currency.ui.MyStatusDrawingHistoryFragment;
import app.session.SessionController;
import session.SessionAction;
import app.settings.AppPreferences;
import app.settings2.AppSettings;
import currency.registry.CurrencyRegistry;
import server.BackendProbe;
import server.BackendServer;

/** The signed-in user's entries in the open draw, and a drawn round's result with their entries. */
@RunWith(RobolectricTestRunner.class)
public class LottoDrawingTest {
    private BackendServer server;
    private ActivityController<MenuActivity> host;

    @Before
    public void signIn() throws Exception {
        server = TestBackend.start();
        AppPreferences.INSTANCE.setAccessToken("demo-access-token");
        SessionController.startSession();
        assertTrue(TestBackend.idleUntil(() -> "U0001001".equals(SessionController.userData.userCode), 10000));
    }

    /** Opens the menu screen on a page, as the home menu does. */
    private MenuActivity open(int page) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("MenuActivity", page);
        host = Robolectric.buildActivity(MenuActivity.class, intent).setup();
        return host.get();
    }

    @After
    public void stop() throws Exception {
        if (host != null) host.destroy();
        // the session store is shared: leave it signed out for the next test
        SessionController.sessionStatus.setValue(SessionAction.SignOut);
        TestBackend.idleUntil(() -> SessionController.userData.userCode.isEmpty(), 5000);
        server.stop();
    }

    private Object page() {
        return host.get().getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    private RecyclerView list(int id) {
        return host.get().findViewById(id);
    }

    /** The drawn balls shown, as [b1, b2, b3, b4, b5, bonus]. */
    private String balls(View screen) {
        int[] ids = {R.id.tv_ball_1, R.id.tv_ball_2, R.id.tv_ball_3, R.id.tv_ball_4, R.id.tv_ball_5, R.id.tv_ball_bonus};
        StringBuilder shown = new StringBuilder("[");
        for (int id : ids) {
            shown.append(shown.length() > 1 ? ", " : "").append(text(screen, id));
        }
        return shown.append("]").toString();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void participationListsMyEntriesPageByPage() throws Exception {
        BackendProbe.issueTickets(server, "U0001001", 24);
        open(R.layout.fragment_my_status_drawing);
        // the title row, then the first page of 20 entries
        assertTrue(TestBackend.idleUntil(() -> list(2131362690) != null && list(2131362690).getAdapter().getItemCount() == 21, 5000));
        View seeded = list(2131362690).getChildAt(1);
        assertEquals("5", text(seeded, R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_1));
        assertEquals("30", text(seeded, R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_b));

        list(2131362690).scrollBy(0, 100000);
        assertTrue(TestBackend.idleUntil(() -> list(2131362690).getAdapter().getItemCount() == 26, 5000));
        assertEquals("25", text(host.get().findViewById(android.R.id.content), 2131362692));

        // "past draws" opens the drawing history of the last drawn round
        host.get().findViewById(R.id.my_status_drawing_btn_history).performClick();
        assertTrue(TestBackend.idleUntil(() -> page() instanceof MyStatusDrawingHistoryFragment, 5000));
    }

    @Test
    public void historyShowsTheDrawMyHitsAndThePrizeInLocalCurrencyAndUsd() throws Exception {
        BackendProbe.prizesInXCash(server, false);
        BackendProbe.winFirstPrize(server, "U0001001", 7_000_000L);
        AppSettings.instance.setCountryCodeReal("KR");
        CurrencyConverters.refreshCountry();
        CurrencyRegistry.currencyByCode.put("KRW", new CurrencyData("KRW", 1300.0, 0.0, "\u20a9", 1));

        open(R.layout.my_status_drawing_history_fragment);
        assertTrue(TestBackend.idleUntil(() -> list(R.id.filter_recycler) != null && list(R.id.filter_recycler).getAdapter().getItemCount() >= 2, 5000));

        View screen = host.get().findViewById(android.R.id.content);
        int[] draw = BackendProbe.lastDraw(server);
        assertEquals(String.valueOf(draw[0]), text(screen, R.id.tv_ball_1));
        assertEquals(String.valueOf(draw[5]), text(screen, R.id.tv_ball_bonus));
        // the first-prize entry comes first: every ball hit, shown white on the hit colour
        View winner = list(R.id.filter_recycler).getChildAt(1);
        TextView ball = winner.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_3);
        assertEquals(String.valueOf(draw[2]), ball.getText().toString());
        assertEquals(Color.WHITE, ball.getCurrentTextColor());
        // 7,000,000 XC is 7 USD, 9,100 KRW at 1,300 KRW per USD
        assertTrue(text(winner, R.id.viewholder_my_status_drawing_history_conetent_tv_amount).startsWith("9,100"));
        assertTrue(text(winner, R.id.viewholder_my_status_drawing_history_conetent_tv_amount_usd).startsWith("7"));
        // the draw's total prize: in the local currency, then in USD
        assertTrue(text(screen, R.id.display_lotto_win_prize).contains("KRW"));
        assertTrue(text(screen, R.id.display_lotto_win_prize_2nd).contains("USD"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.display_lotto_win_prize).getVisibility());
    }

    @Test
    public void historyArrowsMoveBetweenDrawnRoundsAndStayOnTheLastOne() throws Exception {
        BackendProbe.playRoundBefore(server, "U0001001");
        long last = BackendProbe.lastDrawnRound(server);
        open(R.layout.my_status_drawing_history_fragment);
        View screen = host.get().findViewById(android.R.id.content);
        String lastBall = java.util.Arrays.toString(BackendProbe.draw(server, last));
        assertTrue(TestBackend.idleUntil(() -> lastBall.equals(balls(screen)), 5000));

        screen.findViewById(R.id.iv_prev_draw).performClick();
        String earlierBall = java.util.Arrays.toString(BackendProbe.draw(server, last - 1));
        assertTrue(TestBackend.idleUntil(() -> earlierBall.equals(balls(screen)), 5000));

        // the next round after the last drawn one has no result yet: the last one shows again
        screen.findViewById(R.id.iv_next_draw).performClick();
        assertTrue(TestBackend.idleUntil(() -> lastBall.equals(balls(screen)), 5000));
        screen.findViewById(R.id.iv_next_draw).performClick();
        assertTrue(TestBackend.idleUntil(() -> lastBall.equals(balls(screen))
                && !((MyStatusDrawingHistoryFragment) page()).progressState, 5000));
        assertEquals(last, ((MyStatusDrawingHistoryFragment) page()).lottoTime);
    }
}
