/*
 * Opens the news screen the way a user does, from a signed-in main screen's menu item against a
 * local BackendServer, and checks the notice list it fills. Each test waits for the RecyclerView
 * to hold three notices before looking at rows, because they arrive from the server
 * asynchronously. The read mark lives in two places, AppPreferences and
 * AnnounceReadState.lastReadTime. The first test seeds both and checks that opening the screen
 * advances both to the highest notice.
 */
package com.ixsalor.z7.business.announce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import announce.AnnounceReadState;
import app.settings.AppPreferences;

import com.ixsalor.z7.PageDriver;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import com.ixsalor.z7.business.announce.ui.AnnounceActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

/** The news screen, opened from the main screen's toolbar: the server's notices, the "new" marks and the read mark the toolbar icon follows. */
@RunWith(RobolectricTestRunner.class)
public class AnnounceActivityTest {
    private BackendServer backend;
    /**
     * Both drivers are kept in fields so tearDown can close whichever screens a test managed to
     * open, even after a failure.
     */
    private PageDriver main;
    private PageDriver news;

    @Before
    public void setUp() throws Exception {
        // Each test gets its own backend, stopped in tearDown only after the screens using it are
        // closed.
        backend = TestBackend.start();
    }

    @After
    public void tearDown() {
        // The screens end, so their subscriptions do not outlive the test.
        if (news != null) news.close();
        if (main != null) main.close();
        backend.stop();
    }

    /** Signed in, the main screen's news icon opens the news screen. */
    private AnnounceActivity open() throws InterruptedException {
        main = PageDriver.signedIn(backend);
        // The news driver comes from the signed-in main screen's menu item, so the screen is
        // reached along the same path a user takes.
        news = main.openMenuItem(R.id.menuInform);
        return (AnnounceActivity) news.activity;
    }

    private static RecyclerView list(AnnounceActivity activity) {
        return activity.findViewById(R.id.recyclerView);
    }

    @Test
    public void showsTheNoticesAndMovesTheReadMark() throws Exception {
        // Both stores are seeded with the same value, so the screen and the main screen's icon
        // start from one read mark.
        AppPreferences.INSTANCE.setAnnounceCheckTimestamp(2L);
        AnnounceReadState.lastReadTime.setValue(2L);
        AnnounceActivity activity = open();

        // Waits up to 10 s for the server's three notices; position 0 holds the newest.
        assertTrue(TestBackend.idleUntil(() -> list(activity).getAdapter().getItemCount() == 3, 10000));
        View newest = list(activity).findViewHolderForAdapterPosition(0).itemView;
        assertEquals("New currencies", ((TextView) newest.findViewById(R.id.holder_announce_tv_title)).getText().toString());
        // Notice 3 is newer than the read mark 2; notice 2 is not.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.holder_announce_iv_new).getVisibility());
        assertEquals(View.GONE, list(activity).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.holder_announce_iv_new).getVisibility());
        // The highest notice shown becomes the read mark, for the main screen's icon and the next start.
        assertEquals(3L, AppPreferences.INSTANCE.getAnnounceCheckTimestamp());
        assertEquals(3L, (long) AnnounceReadState.lastReadTime.getValue());
    }

    @Test
    public void aTapOpensANoticesText() throws Exception {
        AnnounceActivity activity = open();
        assertTrue(TestBackend.idleUntil(() -> list(activity).getAdapter().getItemCount() == 3, 10000));
        View row = list(activity).findViewHolderForAdapterPosition(1).itemView;
        // Rows start collapsed, with their contents hidden until tapped.
        assertEquals(View.GONE, row.findViewById(R.id.holder_announce_tv_contents).getVisibility());

        row.performClick();
        // The click's effect runs only once the main looper is idled, and the row's view is then
        // looked up again instead of reusing the earlier reference.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();

        View shown = list(activity).findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, shown.findViewById(R.id.holder_announce_tv_contents).getVisibility());
        assertEquals("A draw takes place at the top of every hour.",
                ((TextView) shown.findViewById(R.id.holder_announce_tv_contents)).getText().toString());
    }
}
