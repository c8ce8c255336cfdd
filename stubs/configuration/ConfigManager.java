// Stand-in for the Flurry ConfigManager (renamed into configuration): the shared instance, its
// provider and the active values of a segment.
package configuration;

import com.flurry.sdk.j_2;

import java.util.HashMap;
import java.util.Map;

public final class ConfigManager {
    public static ConfigManager instance;

    public final Object provider = new j_2();

    public ConfigManager(int mode) {
    }

    public Map<String, String> getValues(SegmentKey key) {
        SegmentStore store = ((j_2) provider).m;
        synchronized (store) {
            Map<String, String> values = store.activeEntries.get(key);
            return values == null ? new HashMap<>() : new HashMap<>(values);
        }
    }
}
