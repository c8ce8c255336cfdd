package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.menu.model.UsersWinningStatusData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.currency.ui.PrizeStatusFragment;
import server.BackendProbe;
import server.BackendServer;

/** The winners page: the last draw's winners with their prize and country; a row opens their entries. */
@RunWith(RobolectricTestRunner.class)
public class PrizeStatusTest {
    private BackendServer server;
    private ActivityController<LottoHost> host;

    @Before
    public void start() throws Exception {
        server = TestBackend.start();
        BackendProbe.winFirstPrize(server, "U0001002", 7_000_000L);
        host = Robolectric.buildActivity(LottoHost.class).setup();
    }

    @After
    public void stop() {
        host.destroy();
        server.stop();
    }

    private RecyclerView list() {
        return host.get().findViewById(R.id.prize_status_recycler);
    }

    @Test
    public void listsTheWinnersAndOpensOnesEntries() throws Exception {
        host.get().moveTo(new PrizeStatusFragment());
        assertTrue(TestBackend.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0, 5000));

        int[] draw = BackendProbe.lastDraw(server);
        assertEquals(String.valueOf(draw[0]), ((TextView) host.get().findViewById(R.id.prize_status_tv_ball_1)).getText().toString());
        View first = list().getChildAt(0);
        assertEquals("Mina", ((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_name)).getText().toString());
        // the country column names the winner's country, not an amount
        assertEquals("South Korea", ((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_country)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_point)).getText().toString().startsWith("7,0"));

        first.performClick();
        assertEquals(R.layout.my_status_drawing_history_fragment, (int) host.get().currentPage.getValue());
        UsersWinningStatusData winner = host.get().getArgs().getParcelable("UsersWinningStatusData");
        assertEquals("U0001002", winner.userCode);
        assertEquals(BackendProbe.lastDrawnRound(server), host.get().getArgs().getInt("MyStatusDrawingHistoryFragment"));
    }
}
