// Stand-in for the Yahoo Mobile SDK's RequestMetadata (obfuscated h0): the sections of metadata
// sent with an ad request.
package com.yahoo.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class h0_2 {
    public final Map a;
    public final Map b;
    public final Map c;
    public final Map d;
    public final List e;

    public h0_2(Map globalMetadata, Map mediationMetadata, Map placementMetadata, Map networkMetadata, List supportedAdapters, Map extras) {
        this.a = globalMetadata;
        this.b = mediationMetadata;
        this.c = placementMetadata;
        this.d = networkMetadata;
        this.e = supportedAdapters;
    }

    /** Metadata helpers. */
    public static final class b_2 {
        private b_2() {
        }

        /** A copy of the section, or null for none. */
        public static Map a(Map section) {
            return section == null ? null : new HashMap(section);
        }
    }
}
