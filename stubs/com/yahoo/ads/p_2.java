// Stand-in for the Yahoo Mobile SDK's ContentFilter (obfuscated p): whether an adapter can render
// an ad's content.
package com.yahoo.ads;

import com.facebook.internal.r_2;

public interface p_2 {
    boolean a(r_2 adContent);
}
