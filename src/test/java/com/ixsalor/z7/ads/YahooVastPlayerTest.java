/*
 * Loads a small VAST document through the ads.player DialogCallback controller and checks the
 * VideoPlayer it builds. The checks cover the skip delay, the skip offset given to OMSDK, icon
 * visibility, the countdown text and the media events as playback is paused, resumed and finished.
 * A second test passes a zero timeout to get the load-timed-out error. A third points
 * TrackingEvent at a local HttpServer to see which tracking URLs are requested. Playback time is
 * advanced with idleMainLooper and a duration, so the player's timed work runs without real
 * waiting.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.sun.net.httpserver.HttpServer;
import com.yahoo.ads.interstitialvastadapter.a_2;
import com.yahoo.ads.u;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import ads.player.DialogCallback;
import ads.player.TrackingEvent;
import ads.player.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The Yahoo VAST player parts, run by the VAST controller and its player. */
@RunWith(RobolectricTestRunner.class)
public class YahooVastPlayerTest {
    /**
     * The linear creative lasts 15 s with a skip offset of five seconds, and its one icon has a
     * 50% offset. The assertions derive 5000 ms, a skip offset of 5.0 and an initially hidden icon
     * from these values.
     */
    static final String VAST = "<VAST version=\"3.0\"><Ad id=\"7\"><InLine><Creatives><Creative>"
            + "<Linear skipoffset=\"00:00:05\"><Duration>00:00:15.000</Duration>"
            + "<MediaFiles><MediaFile>https://cdn.test/v.mp4</MediaFile></MediaFiles>"
            + "<Icons><Icon program=\"logo\" offset=\"50%\"><StaticResource>https://cdn.test/i.png</StaticResource></Icon></Icons>"
            + "</Linear></Creative></Creatives></InLine></Ad></VAST>";

    @Test
    public void loadedAdTellsOmsdkItsSkipOffsetAndPlaybackEvents() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogCallback controller = new DialogCallback(activity);
        List<u> loads = new ArrayList<>();
        controller.load(VAST, 30000, (a_2.a) loads::add);
        ShadowLooper.idleMainLooper();

        // A successful load passes null to the callback, so the list holds exactly one null entry.
        assertEquals(Arrays.asList((u) null), loads);
        VideoPlayer player = controller.player;
        assertEquals(5000, player.skipDelay);
        // OMSDK is told the skip offset, not the video's length
        assertEquals(5.0f, player.adEvents.loadedProperties.skipOffset, 0f);
        // the icon waits for its offset, half of the video
        assertEquals(View.INVISIBLE, player.icons.get(0).getVisibility());

        player.play();
        // Three seconds into the five-second skip delay, the countdown is expected to read 2 (5 -
        // 3).
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals("2", player.countdownView.getText().toString());
        player.setVolume(0.25f);
        player.pause();
        ShadowLooper.idleMainLooper();
        player.play();
        // Fifteen more seconds covers the rest of the 15 s video, so playback completes; the
        // recorded events hold only volumeChange, pause and complete.
        ShadowLooper.idleMainLooper(15, TimeUnit.SECONDS);
        assertEquals(List.of("volumeChange 0.25", "pause", "complete"), player.mediaEvents.events);
    }

    @Test
    public void loadThatOutlastsItsTimerReportsLoadTimedOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogCallback controller = new DialogCallback(activity);
        List<u> loads = new ArrayList<>();
        // A 0 ms timer runs out before the load can finish, so the callback gets error code -8 and
        // the load-timed-out description instead of a player.
        controller.load(VAST, 0, (a_2.a) loads::add);
        ShadowLooper.idleMainLooper();

        assertEquals(1, loads.size());
        assertEquals(-8, loads.get(0).errorCode);
        assertEquals("load timed out", loads.get(0).description);
    }

    @Test
    public void trackingBeaconsAreFetchedSkippingBlankUrls() throws Exception {
        // The server records requests on its own threads, so the list must be safe to add to from
        // them.
        List<String> hits = new CopyOnWriteArrayList<>();
        // Port 0 lets the system pick a free port, which is read back below to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestURI().getPath());
            // Status 204 with length -1 sends no body, so each fetch ends at once.
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // The blank and null entries are expected to be skipped, so only two requests reach
            // the server, in list order.
            TrackingEvent.enqueueUrls(Arrays.asList(base + "/click1", " ", null, base + "/click2"), "click tracking");
            // Waits up to about 2 s (400 steps of 5 ms) for activeCount to fall to 0, since the
            // fetches run off the test thread.
            for (int i = 0; i < 400 && TrackingEvent.activeCount.get() > 0; i++) {
                Thread.sleep(5);
            }
            assertEquals(0, TrackingEvent.activeCount.get());
            assertEquals(List.of("/click1", "/click2"), hits);
            // A null list enqueues nothing, so the count stays at 0.
            TrackingEvent.enqueueUrls(null, "none");
            assertEquals(0, TrackingEvent.activeCount.get());
        } finally {
            server.stop(0);
        }
    }
}
