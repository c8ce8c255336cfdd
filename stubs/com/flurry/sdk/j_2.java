// Stand-in for the Flurry config provider (obfuscated j): listeners (p), segment activation flags
// (q: segment key to Pair(fetched, activated)), store (m), loader (n), fetch running (s), activation allowed (t) and
// the last fetch outcome (u).
package com.flurry.sdk;

import android.util.Pair;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import configuration.ConfigLoader;
import configuration.SegmentKey;
import configuration.SegmentStore;
import publisher.segmentation.ConfigListener;

public final class j_2 {
    public enum State {
        None, Complete, CompleteNoChange, Fail
    }

    public final Map p = new HashMap();
    public final Map q = new HashMap();
    public final SegmentStore m = new SegmentStore();
    public final ConfigLoader n = new ConfigLoader();
    public volatile boolean s;
    public volatile boolean t = true;
    public volatile State u = State.None;

    /** Tells the listeners of the key (all listeners for null) that it was activated. */
    public void k(SegmentKey key, boolean cached) {
        synchronized (p) {
            for (Object o : p.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                if (key == null || key == ((Pair) e.getValue()).first) {
                    ((ConfigListener) e.getKey()).onActivateComplete(cached);
                }
            }
        }
    }

    /** A fetch ended: new data arrives not yet activated, and the outcome goes to every listener. */
    void finish(State state) {
        u = state;
        s = false;
        if (state == State.Complete) {
            for (Object o : q.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                e.setValue(new Pair<>(((Pair) e.getValue()).first, Boolean.FALSE));
            }
        }
        synchronized (p) {
            for (Object o : p.keySet()) {
                ConfigListener l = (ConfigListener) o;
                if (state == State.Complete) {
                    l.onFetchComplete();
                } else if (state == State.CompleteNoChange) {
                    l.onFetchNoChange();
                } else {
                    l.onFetchFailed(false);
                }
            }
        }
    }
}
