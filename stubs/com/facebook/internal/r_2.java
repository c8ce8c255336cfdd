// Stand-in for the Yahoo Mobile SDK's AdContent (obfuscated, R8 placed it as r in this package):
// the delivered ad markup (d) and its metadata (e).
package com.facebook.internal;

import java.util.Map;

public final class r_2 {
    public final Object d;

    public r_2(String content, Map metadata) {
        // The metadata argument is dropped here; only the content is kept, in d.
        this.d = content;
    }
}
