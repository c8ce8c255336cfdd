// Stand-in for the Flurry config loader (renamed into configuration): the config values delivered
// for each segment. There is no Flurry server; the values are the ones put here.
package configuration;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ConfigLoader {
    final Map<SegmentKey, Map<String, String>> delivered = new ConcurrentHashMap<>();

    public void put(SegmentKey key, Map<String, String> values) {
        delivered.put(key, new HashMap<>(values));
    }

    public Map<SegmentKey, Map<String, String>> load() {
        Map<SegmentKey, Map<String, String>> copy = new HashMap<>();
        for (Map.Entry<SegmentKey, Map<String, String>> e : delivered.entrySet()) {
            copy.put(e.getKey(), new HashMap<>(e.getValue()));
        }
        return copy;
    }
}
