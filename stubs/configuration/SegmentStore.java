// Stand-in for the Flurry config store (renamed into configuration): fetched entries, the active
// ones and the stored ones, per segment.
package configuration;

import java.util.HashMap;
import java.util.Map;

public final class SegmentStore {
    public final Map<SegmentKey, Map<String, String>> entries = new HashMap<>();
    public final Map<SegmentKey, Map<String, String>> activeEntries = new HashMap<>();
    public final Map<SegmentKey, Map<String, String>> storage = new HashMap<>();

    /** Activates the fetched entries of the key (all keys for null) and keeps them stored. */
    public static void apply(Map<SegmentKey, Map<String, String>> storage, Map<SegmentKey, Map<String, String>> activeEntries, SegmentKey key, boolean activate) {
        synchronized (storage) {
            for (Map.Entry<SegmentKey, Map<String, String>> e : storage.entrySet()) {
                if (activate && (key == null || key == e.getKey())) {
                    activeEntries.put(e.getKey(), new HashMap<>(e.getValue()));
                }
            }
        }
    }

    /** Keeps a fetch's entries; true when they differ from the stored ones. */
    public synchronized boolean update(Map<SegmentKey, Map<String, String>> fetched) {
        boolean changed = !fetched.equals(storage);
        entries.clear();
        entries.putAll(fetched);
        if (changed) {
            storage.clear();
            storage.putAll(fetched);
        }
        return changed;
    }
}
