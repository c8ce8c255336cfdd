// Stand-in for the Yahoo Mobile SDK's component registry (obfuscated k): factories by content type.
package com.yahoo.ads;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class k_2 {
    static final Map<String, Object> factories = new ConcurrentHashMap<>();

    private k_2() {
    }

    public static void b(String contentType, Object factory) {
        factories.put(contentType, factory);
    }
}
