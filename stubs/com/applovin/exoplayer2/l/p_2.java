// Stand-in for the ListenerSet of the ExoPlayer bundled in AppLovin (obfuscated l.p): a set of
// listeners, each given the events sent to the set.
package com.applovin.exoplayer2.l;

public final class p_2<T> {
    /** One event, applied to each listener. */
    public interface a_2<T> {
        void invoke(T listener);
    }
}
