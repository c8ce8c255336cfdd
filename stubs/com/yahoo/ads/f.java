// Stand-in for the Yahoo Mobile SDK's AdSession (obfuscated f): one delivered ad with its adapter
// (i), its expiry time (h, 0 = never) and the ad object that took it.
package com.yahoo.ads;

import java.lang.ref.WeakReference;

public final class f {
    public long h;
    public b_2 i;

    public f(b_2 adapter, String content) {
        this.i = adapter;
    }

    /** Records the ad object that owns this session. */
    public void f(WeakReference owner) {
    }
}
