// Stand-in for the Smaato SDK's VersionBasedDnsResourceCache: its filter that keeps the resource
// maps holding an entry for an id.
package com.smaato.sdk.core.dnsbasedresource;

import java.util.Map;

public final class VersionBasedDnsResourceCache {
    private VersionBasedDnsResourceCache() {
    }

    public static boolean a(String id, Map map) {
        return map != null && map.containsKey(id);
    }
}
