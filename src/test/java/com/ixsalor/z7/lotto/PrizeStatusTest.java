package com.ixsalor.z7.lotto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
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

import java.util.Locale;

import app.currency.ui.MyStatusDrawingHistoryFragment;
import server.BackendProbe;
import server.BackendServer;

/** The winners page: the last draw's winners with their prize and country; a row opens their entries. */
@RunWith(RobolectricTestRunner.class)
public class PrizeStatusTest {
    private BackendServer server;
    private ActivityController<MenuActivity> host;

    @Before
    public void start() throws Exception {
        server = TestBackend.start();
        BackendProbe.winFirstPrize(server, "U0001002", 7_000_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("MenuActivity", 2131558572);
        host = Robolectric.buildActivity(MenuActivity.class, intent);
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
        // the home menu's prize status page
        host.setup();
        assertTrue(TestBackend.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0, 5000));

        int[] draw = BackendProbe.lastDraw(server);
        assertEquals(String.valueOf(draw[0]), ((TextView) host.get().findViewById(R.id.prize_status_tv_ball_1)).getText().toString());
        View first = list().getChildAt(0);
        assertEquals("Mina", ((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_name)).getText().toString());
        // the country column names the winner's country, not an amount
        assertEquals("South Korea", ((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_country)).getText().toString());
        // the sum of the winner's prizes: the one given above and any the draw made
        long[] won = BackendProbe.winnings(server, "U0001002");
        assertTrue(((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_point)).getText().toString()
                .startsWith(String.format(Locale.US, "%,d", won[1])));

        // the winner's row opens their winning entries of that draw
        first.performClick();
        assertTrue(TestBackend.idleUntil(() -> host.get().getSupportFragmentManager().findFragmentById(R.id.page_container)
                instanceof MyStatusDrawingHistoryFragment, 5000));
        RecyclerView entries = host.get().findViewById(R.id.filter_recycler);
        // the title row, then each of the winner's winning tickets of that draw
        long rows = 1 + won[0];
        assertTrue(TestBackend.idleUntil(() -> entries.getAdapter().getItemCount() == rows, 5000));
        assertEquals("Mina", ((TextView) host.get().findViewById(R.id.av_name)).getText().toString());
    }
}
