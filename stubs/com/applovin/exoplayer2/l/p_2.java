// Stand-in for the ListenerSet of the ExoPlayer bundled in AppLovin (obfuscated l.p): a set of
// listeners, each given the events sent to the set.
package com.applovin.exoplayer2.l;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class p_2<T> {
    /** One event, applied to each listener. */
    public interface a_2<T> {
        void invoke(T listener);
    }

    final Set<T> listeners = new CopyOnWriteArraySet<>();

    public void add(T listener) {
        listeners.add(listener);
    }

    public void send(a_2<T> event) {
        for (T l : listeners) {
            event.invoke(l);
        }
    }
}
