// Stand-in for the Yahoo Mobile SDK's Configuration (obfuscated l): settings per domain and key.
package com.yahoo.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class l_2 {
    static final Map<String, Object> values = new ConcurrentHashMap<>();

    private l_2() {
    }

    public static void set(String domain, String key, Object value) {
        if (value == null) {
            values.remove(domain + "/" + key);
        } else {
            values.put(domain + "/" + key, value);
        }
    }

    /** The int setting, or the default when it is missing or not a number. */
    public static int d(String domain, String key, int defaultValue) {
        Object v = values.get(domain + "/" + key);
        return v instanceof Number ? ((Number) v).intValue() : defaultValue;
    }
}
