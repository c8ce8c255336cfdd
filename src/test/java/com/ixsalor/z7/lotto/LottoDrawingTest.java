package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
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

import java.util.Locale;

import app.currency.CurrencyConverters;
import app.currency.ui.MyStatusDrawingHistoryFragment;
import app.session.SessionController;
import session.SessionAction;
import app.settings2.AppSettings;
import currency.registry.CurrencyRegistry;
import server.BackendProbe;
import server.BackendServer;

/** The signed-in user's entries in the open draw, and a drawn round's result with their entries, reached from the Home tab. */
@RunWith(RobolectricTestRunner.class)
public class LottoDrawingTest {
    private BackendServer server;
    private PageDriver main;
    private PageDriver host;
    private String country;

    @Before
    public void startServer() throws Exception {
        server = TestBackend.start();
        country = AppSettings.instance.getCountryCodeReal();
    }

    /** Signed in, the Home tab's tile of that id opens its page. */
    private void open(int tile) throws InterruptedException {
        host = (main = PageDriver.signedIn(server)).open(R.id.bnvHome, tile);
    }

    @After
    public void stop() throws Exception {
        if (host != null) host.close();
        if (main != null) main.close();
        AppSettings.instance.setCountryCodeReal(country);
        CurrencyConverters.refreshCountry();
        // the session store is shared: leave it signed out for the next test
        SessionController.sessionStatus.setValue(SessionAction.SignOut);
        TestBackend.idleUntil(() -> SessionController.userData.userCode.isEmpty(), 5000);
        server.stop();
    }

    private Object page() {
        return host.page();
    }

    private RecyclerView list(int id) {
        return host.activity.findViewById(id);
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
        open(R.id.iv_issue_mine_level_help);
        // the title row, then the first page of 20 entries
        assertTrue(TestBackend.idleUntil(() -> list(2131362690) != null && list(2131362690).getAdapter().getItemCount() == 21, 5000));
        View seeded = list(2131362690).getChildAt(1);
        assertEquals("5", text(seeded, R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_1));
        assertEquals("30", text(seeded, R.id.viewholder_my_status_drawing_recent_conetent_tv_lotto_b));

        list(2131362690).scrollBy(0, 100000);
        assertTrue(TestBackend.idleUntil(() -> list(2131362690).getAdapter().getItemCount() == 26, 5000));
        assertEquals("25", text(host.activity.findViewById(android.R.id.content), 2131362692));

        // "past draws" opens the drawing history of the last drawn round
        host.activity.findViewById(R.id.my_status_drawing_btn_history).performClick();
        assertTrue(TestBackend.idleUntil(() -> page() instanceof MyStatusDrawingHistoryFragment, 5000));
    }

    @Test
    public void historyShowsTheDrawMyHitsAndThePrizeInLocalCurrencyAndUsd() throws Exception {
        // the account is Korean
        server.stop();
        server = TestBackend.start(data -> data.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("country_code", "KR"));
        BackendProbe.prizesInXCash(server, false);
        BackendProbe.winFirstPrize(server, "U0001001", 7_000_000L);

        open(R.id.iv_home_rollet_more_info);
        assertTrue(TestBackend.idleUntil(() -> list(R.id.filter_recycler) != null && list(R.id.filter_recycler).getAdapter().getItemCount() >= 2, 5000));

        View screen = host.activity.findViewById(android.R.id.content);
        int[] draw = BackendProbe.lastDraw(server);
        assertEquals(String.valueOf(draw[0]), text(screen, R.id.tv_ball_1));
        assertEquals(String.valueOf(draw[5]), text(screen, R.id.tv_ball_bonus));
        // the user's own entries of the draw: the two seeded and the winning one
        assertEquals("3", text(screen, R.id.tv_total_join));
        // the first-prize entry comes first: every ball hit, shown white on the hit colour
        View winner = list(R.id.filter_recycler).getChildAt(1);
        TextView ball = winner.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_lotto_3);
        assertEquals(String.valueOf(draw[2]), ball.getText().toString());
        assertEquals(Color.WHITE, ball.getCurrentTextColor());
        // 7,000,000 XC is 7 USD, in KRW at the server's rate
        String krw = String.format(Locale.US, "%,d", (long) (7 * CurrencyRegistry.currencyByCode.get("KRW").rate));
        String shownKrw = text(winner, R.id.viewholder_my_status_drawing_history_conetent_tv_amount);
        assertTrue(shownKrw, shownKrw.startsWith(krw));
        assertTrue("the amount runs into its unit", winner.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_unit).getLeft()
                > winner.findViewById(R.id.viewholder_my_status_drawing_history_conetent_tv_amount).getRight());
        assertTrue(text(winner, R.id.viewholder_my_status_drawing_history_conetent_tv_amount_usd).startsWith("7"));
        // the draw's total prize: in the local currency, then in USD
        assertTrue(text(screen, R.id.display_lotto_win_prize).contains("KRW"));
        assertTrue(text(screen, R.id.display_lotto_win_prize_2nd).contains("USD"));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.display_lotto_win_prize).getVisibility());
    }

    @Test
    public void aLithuanianAccountSeesTheDrawsPrizeInEuro() throws Exception {
        server.stop();
        server = TestBackend.start(data -> data.getAsJsonArray("accounts").get(0).getAsJsonObject().addProperty("country_code", "LT"));
        BackendProbe.prizesInXCash(server, false);
        open(R.id.iv_home_rollet_more_info);
        View screen = host.activity.findViewById(android.R.id.content);
        // the draw's total prize, once it is in, in the euro of Lithuania
        assertTrue(TestBackend.idleUntil(() -> screen.findViewById(R.id.display_lotto_win_prize).getVisibility() == View.VISIBLE
                && text(screen, R.id.display_lotto_win_prize).contains("EUR"), 5000));
    }

    @Test
    public void historyArrowsMoveBetweenDrawnRoundsAndStayOnTheLastOne() throws Exception {
        BackendProbe.playRoundBefore(server, "U0001001");
        long last = BackendProbe.lastDrawnRound(server);
        open(R.id.iv_home_rollet_more_info);
        View screen = host.activity.findViewById(android.R.id.content);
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
