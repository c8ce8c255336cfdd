// Stand-in for the analytics collector of the ExoPlayer bundled in AppLovin (obfuscated a.a): its
// lambda that hands an event's time to a listener.
package com.applovin.exoplayer2.a;

public final class a_2 {
    private a_2() {
    }

    public static void I(b_2.a_2 eventTime, b_2 listener) {
        listener.a(eventTime);
    }
}
