/*
 * Drives a NativeVideoComponent with a scripted player and checks that the playback events reach
 * two places: the component's own firedEvents list and an OMSDK MediaEvents object. The app-side
 * events appear as soon as the main looper runs. The OMSDK ones are held until startOmsdk supplies
 * a MediaEvents, and then arrive in their original order. Every call is followed by
 * ShadowLooper.idleMainLooper before asserting, because the component's tasks run on the main
 * looper.
 */
package com.ixsalor.z7.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.iab.omid.library.yahooinc2.adsession.media.MediaEvents;
import com.yahoo.ads.k0_2;

import java.util.List;

import mivirix.NativeVideoComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The native video tasks of MiviRix, posted by the native video component as its player plays. */
@RunWith(RobolectricTestRunner.class)
public class YahooNativeVideoTest {

    /** A player of a 20 s video that only reports what the test makes it report. */
    static final class ScriptedPlayer implements k0_2 {
        @Override
        public int getDuration() {
            // 20000 ms is the length the quartiles are measured against: 5000 is its quarter and
            // 15500 lies past its three-quarter mark at 15000.
            return 20000;
        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }

        @Override
        public void play() {
        }

        @Override
        public void pause() {
        }

        @Override
        public void w() {
        }

        @Override
        public void setVolume(float volume) {
        }

        @Override
        public float getVolume() {
            return 1f;
        }

        @Override
        public void addListener(a_2 listener) {
        }
    }

    @Test
    public void playbackEventsReachOmsdkInOrderOnceItsSessionStarts() {
        NativeVideoComponent video = new NativeVideoComponent();
        video.setPlayer(new ScriptedPlayer());
        // 0.5 appears as the volume in the OMSDK start event, right after the 20000.0 duration.
        video.volume = 0.5f;

        video.onPlay();
        ShadowLooper.idleMainLooper();
        video.k(5000);
        ShadowLooper.idleMainLooper();
        // no OMSDK session yet: the app events fire, the OMSDK ones wait
        assertEquals(List.of("videoStart", "videoFirstQuartile"), video.firedEvents);
        // The MediaEvents is supplied only after two events have fired, so the check shows they
        // are delivered late but still in order.
        MediaEvents omsdk = new MediaEvents();
        video.startOmsdk(omsdk);
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("start 20000.0 0.5", "firstQuartile"), omsdk.events);

        // 15500 passes both the midpoint (10000) and the third quartile (15000), and the
        // assertions expect both events from this one call.
        video.k(15500);
        video.onPause();
        video.onPlay();
        video.onClicked();
        video.onComplete();
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("start 20000.0 0.5", "firstQuartile", "midpoint", "thirdQuartile", "pause", "resume",
                "adUserInteraction CLICK", "complete"), omsdk.events);
        // Pause, resume and the click produce OMSDK events only; the app list holds just start,
        // the quartiles and complete.
        assertEquals(List.of("videoStart", "videoFirstQuartile", "videoMidpoint", "videoThirdQuartile", "videoComplete"),
                video.firedEvents);
        assertTrue(video.completed);
        assertEquals(0, video.lastQuartile);
    }
}
