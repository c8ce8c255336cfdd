// Stand-in for the Flurry config's segment key (renamed into configuration): a named segment of
// config values.
package configuration;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SegmentKey {
    static final Map<String, SegmentKey> keys = new ConcurrentHashMap<>();

    public final String name;

    private SegmentKey(String name) {
        this.name = name;
    }

    public static SegmentKey fromName(String name) {
        return keys.computeIfAbsent(name, SegmentKey::new);
    }

    @Override
    public String toString() {
        return name;
    }
}
