package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ad.house.NativeAdCache;
import app.base.BaseActivity;
import app.config.EndingConfig;
import app.ui.ads.AdFragment;
import com.ixsalor.z7.R;
import com.ixsalor.z7.TestBackend;
import server.BackendServer;

/** The popup ad's own buttons (ClickListener kind 0): close the ad, close the popup, stop the popups. */
@RunWith(RobolectricTestRunner.class)
public class PopupAdButtonsTest {
    private BackendServer server;
    private BaseActivity activity;
    private AdFragment popup;

    @Before
    public void setUp() throws Exception {
        server = TestBackend.start();
        NativeAdCache.onDestroy();
        activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);
        popup = new AdFragment();
        activity.getSupportFragmentManager().beginTransaction().add(root.getId(), popup).commitNow();
        RelativeLayout adArea = (RelativeLayout) popup.findCachedView(R.id.fragment_ad_rl_ad);
        assertTrue(TestBackend.idleUntil(() -> adArea.getChildCount() == 1 && popup.cachedAd != null, 5000));
    }

    @After
    public void tearDown() throws Exception {
        NativeAdCache.onDestroy();
        server.stop();
    }

    @Test
    public void theAdsCloseDropsOnlyTheAdAndThePopupsCloseEndsTheScreen() {
        popup.findCachedView(R.id.fragment_ad_iv_rect_close).performClick();
        assertEquals(0, ((RelativeLayout) popup.findCachedView(R.id.fragment_ad_rl_ad)).getChildCount());
        assertNull(popup.loadedAd);
        assertEquals(View.GONE, popup.findCachedView(R.id.fragment_ad_cl_rect).getVisibility());
        assertFalse(activity.isFinishing());

        popup.findCachedView(R.id.fragment_ad_iv_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopAsksFirstAndItsConfirmTurnsThePopupsOff() {
        EndingConfig.instance.setEndingAvailable(true);
        popup.findCachedView(R.id.fragment_ad_tv_stop).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // The dialog's first button is the stop (the second keeps the popups).
        buttons(dialog.getWindow().getDecorView()).get(0).performClick();
        assertFalse(EndingConfig.instance.isEndingAvailable());
        assertTrue(activity.isFinishing());
    }

    private static List<Button> buttons(View view) {
        List<Button> found = new ArrayList<>();
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(buttons(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
