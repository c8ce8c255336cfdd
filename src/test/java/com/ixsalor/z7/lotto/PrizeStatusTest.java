/*
 * Checks the winners page against the server's state. Before each test a backend is started,
 * U0001002 is given a first prize of 7,000,000 in the last drawn round, and the user is signed in.
 * The test opens the prize status tile and compares the first winner row with BackendProbe's draw
 * and winnings. It then clicks that row and expects MyStatusDrawingHistoryFragment with one row
 * per winning ticket. stop closes host before main and then stops the server.
 */
package com.ixsalor.z7.lotto;

import static com.ixsalor.z7.PageDriver.assertShown;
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

import java.util.Locale;

import app.currency.ui.MyStatusDrawingHistoryFragment;
import server.BackendProbe;
import server.BackendServer;

/** The winners page: the last draw's winners with their prize and country; a row opens their entries. */
@RunWith(RobolectricTestRunner.class)
public class PrizeStatusTest {
    private BackendServer server;
    private PageDriver main;
    private PageDriver host;

    @Before
    public void start() throws Exception {
        server = TestBackend.start();
        // winFirstPrize settles the draws up to now first, so the winners list has at least this
        // winner.
        BackendProbe.winFirstPrize(server, "U0001002", 7_000_000L);
        main = PageDriver.signedIn(server);
    }

    @After
    public void stop() {
        if (host != null) host.close();
        // main is always set in start, so unlike host, which only the test sets, it needs no null
        // check.
        main.close();
        server.stop();
    }

    private RecyclerView list() {
        return host.activity.findViewById(R.id.prize_status_recycler);
    }

    @Test
    public void listsTheWinnersAndOpensOnesEntries() throws Exception {
        // the Home tab's prize status tile
        host = main.open(R.id.bnvHome, R.id.iv_home_rollet_help_prize);
        assertTrue(TestBackend.idleUntil(() -> list() != null && list().getAdapter().getItemCount() > 0, 5000));

        // Read after the page has loaded, so it names the same settled round the page shows.
        int[] draw = BackendProbe.lastDraw(server);
        assertEquals(String.valueOf(draw[0]), ((TextView) host.activity.findViewById(R.id.prize_status_tv_ball_1)).getText().toString());
        // Child 0 is already a winner row: this list has no title row, unlike filter_recycler
        // below.
        View first = list().getChildAt(0);
        assertShown(first, R.id.viewholder_user_prize_status_tv_rank, R.id.viewholder_user_prize_status_tv_name,
                R.id.viewholder_user_prize_status_tv_country, R.id.viewholder_user_prize_status_tv_point);
        assertEquals("Mina", ((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_name)).getText().toString());
        // the country column names the winner's country, not an amount
        assertEquals("South Korea", ((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_country)).getText().toString());
        // the sum of the winner's prizes: the one given above and any the draw made
        long[] won = BackendProbe.winnings(server, "U0001002");
        assertTrue(((TextView) first.findViewById(R.id.viewholder_user_prize_status_tv_point)).getText().toString()
                .startsWith(String.format(Locale.US, "%,d", won[1])));

        // the winner's row opens their winning entries of that draw
        first.performClick();
        assertTrue(TestBackend.idleUntil(() -> host.page() instanceof MyStatusDrawingHistoryFragment, 5000));
        RecyclerView entries = host.activity.findViewById(R.id.filter_recycler);
        // the title row, then each of the winner's winning tickets of that draw
        long rows = 1 + won[0];
        assertTrue(TestBackend.idleUntil(() -> entries.getAdapter().getItemCount() == rows, 5000));
        assertEquals("Mina", ((TextView) host.activity.findViewById(R.id.av_name)).getText().toString());
        // The country view's left edge past the name's right edge means it follows the name on the
        // same line.
        assertTrue("name and country run together", host.activity.findViewById(R.id.tv_country).getLeft() > host.activity.findViewById(R.id.av_name).getRight());
    }
}
