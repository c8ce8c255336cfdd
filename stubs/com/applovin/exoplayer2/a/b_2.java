// Stand-in for the AnalyticsListener of the ExoPlayer bundled in AppLovin (obfuscated a.b): told
// of playback events with their time.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** When an event happened (playback position in ms). */
    final class a_2 {
        public final long realtimeMs;
        public final long positionMs;

        public a_2(long realtimeMs, long positionMs) {
            this.realtimeMs = realtimeMs;
            this.positionMs = positionMs;
        }
    }

    void a(a_2 eventTime);
}
