// Stand-in for the AnalyticsListener of the ExoPlayer bundled in AppLovin (obfuscated a.b): told
// of playback events with their time.
package com.applovin.exoplayer2.a;

public interface b_2 {
    /** When an event happened (playback position in ms). */
    final class a_2 {
    }

    void a(a_2 eventTime);
}
