/*
 * Exposes publisher segment values from a lazily created ConfigManager and tells registered
 * SegmentListeners when they are refreshed. getConfig builds the manager once, resolves the
 * "PUBLISHER" segment key and registers an anonymous ConfigListener with the manager's provider,
 * replaying the provider's current fetch state to it at once. That listener reloads the static
 * segments map and notifies every listener on a no-change fetch, a non-cached activation or a
 * final failure. fetchConfig depends on getConfig and starts a fetch only when the provider's s
 * flag is still false.
 */
package publisher.segmentation;

import android.util.Pair;

import com.flurry.sdk.a_2;
import com.flurry.sdk.h_2;
import com.flurry.sdk.i_2;
import com.flurry.sdk.j_2;
import com.flurry.sdk.k_2;
import com.flurry.sdk.o_2;
import com.flurry.sdk.p_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import configuration.ConfigLoader;
import configuration.ConfigManager;
import configuration.SegmentKey;
import configuration.SegmentStore;

public final class PublisherSegmentation {
    /**
     * Backed by a ConcurrentHashMap, so listeners can be added from any thread; refreshAndNotify
     * still locks the set while it iterates.
     */
    public static final Set<SegmentListener> listeners = Collections.newSetFromMap(new ConcurrentHashMap<>());
    /**
     * Stays null until the first refreshAndNotify, so readers must handle null before any fetch
     * result has arrived.
     */
    public static Map<String, String> segments = null;
    public static ConfigManager config = null;
    public static SegmentKey publisherSegment = null;

    public interface SegmentListener {
        void onUpdated();
    }

    /**
     * Unsynchronized on the first check; the ConfigManager singleton itself is created under the
     * ConfigManager class lock, and the listener setup below runs only on the call that finds
     * config null.
     */
    public static ConfigManager getConfig() {
        if (config == null) {
            ConfigManager instance;
            synchronized (ConfigManager.class) {
                if (ConfigManager.instance == null) {
                    // Creating the manager fails with IllegalStateException whenever a_2.m()
                    // returns false, so later calls retry creation instead of caching a failure.
                    if (!a_2.m()) {
                        throw new IllegalStateException("Flurry SDK must be initialized before starting config");
                    }
                    ConfigManager.instance = new ConfigManager(0);
                }
                instance = ConfigManager.instance;
            }
            config = instance;
            publisherSegment = SegmentKey.fromName("PUBLISHER");

            ConfigListener listener = new ConfigListener() {
                // Replaces segments with a fresh snapshot for publisherSegment before notifying,
                // so each listener reads the updated values in onUpdated.
                public static void refreshAndNotify() {
                    segments = config.getValues(publisherSegment);
                    synchronized (listeners) {
                        for (SegmentListener l : listeners) {
                            l.onUpdated();
                        }
                    }
                }

                @Override
                public final void onFetchNoChange() {
                    com.facebook.internal.f.d(3, "FlurryPublisherSegmentation", "Fetch Completed with state: No Change");
                    refreshAndNotify();
                }

                @Override
                public final void onActivateComplete(boolean cached) {
                    com.facebook.internal.f.d(3, "FlurryPublisherSegmentation", "Fetch Completed with state: Activate Completed - " + (cached ? "Cached" : "New"));
                    // Only a newly fetched activation reloads segments; a cached one just logs.
                    if (!cached) {
                        refreshAndNotify();
                    }
                }

                @Override
                public final void onFetchComplete() {
                    ConfigManager manager = config;
                    SegmentKey key = publisherSegment;
                    j_2 source = (j_2) manager.provider;
                    // Does nothing unless the provider's t flag is set.
                    if (source.t) {
                        boolean changed;
                        // With a null key every entry in q is marked activated; "changed" becomes
                        // true only if at least one pair had second false.
                        if (key == null) {
                            // Mark every segment as activated
                            changed = false;
                            for (Map.Entry entry : (Set<Map.Entry>) source.q.entrySet()) {
                                Pair value = (Pair) entry.getValue();
                                if (!(Boolean) value.second) {
                                    entry.setValue(new Pair<>(value.first, Boolean.TRUE));
                                    changed = true;
                                }
                            }
                        } else {
                            Pair pair = (Pair) source.q.get(key);
                            if (pair != null && (Boolean) pair.second) {
                                changed = false;
                            } else {
                                // Keeps the old first flag, or false when the key had no entry,
                                // and sets second to TRUE; e.g. (true,false) becomes (true,true).
                                source.q.put(key,
                                        new Pair<>(pair == null ? false : ((Boolean) pair.first).booleanValue(),
                                        Boolean.TRUE));
                                changed = true;
                            }
                        }
                        // Stored entries are rewritten and the provider's k is called only when
                        // some activation flag actually flipped, so repeated completions do no
                        // extra work.
                        if (changed) {
                            SegmentStore store = source.m;
                            synchronized (store) {
                                store.activeEntries.keySet().toString();
                                store.entries.values().toString();
                                SegmentStore.apply(store.storage, store.activeEntries, key, true);
                                store.activeEntries.keySet().toString();
                            }
                            source.k(key, false);
                        }
                    }
                }

                @Override
                public final void onFetchFailed(boolean retry) {
                    com.facebook.internal.f.d(3, "FlurryPublisherSegmentation", "Fetch Completed with state: Fail - " + (retry ? "Retrying" : "End"));
                    // While a retry is pending the old segments are kept; only the final failure
                    // refreshes and notifies.
                    if (!retry) {
                        refreshAndNotify();
                    }
                }
            };

            // Register the listener once and replay the current fetch state to it
            j_2 source = (j_2) config.provider;
            // Locking p makes the containsKey check and put atomic, so one listener is never
            // registered twice.
            synchronized (source.p) {
                if (!source.p.containsKey(listener)) {
                    source.p.put(listener, new Pair<>(publisherSegment, new WeakReference<>(null)));
                    // Replays the last fetch state so a listener registered after a fetch still
                    // receives its result.
                    switch (source.u) {
                        case Complete:
                            listener.onFetchComplete();
                            break;
                        case CompleteNoChange:
                            listener.onFetchNoChange();
                            break;
                        case Fail:
                            listener.onFetchFailed(source.s);
                            break;
                        default:
                            break;
                    }
                    if (source.q.containsKey(publisherSegment)) {
                        Pair pair = (Pair) source.q.get(publisherSegment);
                        // Example: (true,false) calls onActivateComplete(true), which only logs
                        // "Cached"; (false,true) calls onActivateComplete(false) and refreshes
                        // segments; (false,false) replays nothing.
                        if ((Boolean) pair.first || (Boolean) pair.second) {
                            listener.onActivateComplete(!(Boolean) pair.second);
                        }
                    } else {
                        // Seeds an unactivated (false,false) entry for the segment when q has
                        // none.
                        source.q.put(publisherSegment, new Pair<>(Boolean.FALSE, Boolean.FALSE));
                    }
                }
            }
        }
        return config;
    }

    public static void fetchConfig() {
        j_2 source = (j_2) getConfig().provider;
        // The s flag blocks a second start; it is the same value replayed as the retry argument to
        // onFetchFailed.
        if (!source.s) {
            source.s = true;
            p_2 p_ = new p_2();
            k_2 k_ = new k_2(source);
            ConfigLoader loader = source.n;
            SegmentStore store = source.m;
            ArrayList list = new ArrayList<>();
            // The list holds one o_2 built from new p_2 and k_2 objects plus the provider's n
            // loader and m store, so the loop runs once.
            list.add(new o_2(p_, k_, loader, store));
            for (i_2 fetcher : (ArrayList<i_2>) list) {
                synchronized (fetcher) {
                    com.facebook.internal.f.d(3, "ConfigFetcher", "Starting Config fetch.");
                    // Logs and starts the fetch while holding the fetcher's own lock, passing it
                    // an h_2 wrapping the same fetcher.
                    fetcher.d(new h_2(fetcher));
                }
            }
        }
    }
}
