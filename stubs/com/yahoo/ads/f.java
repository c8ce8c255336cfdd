// Stand-in for the Yahoo Mobile SDK's AdSession (obfuscated f): one delivered ad with its adapter
// (i), its expiry time (h, 0 = never) and the ad object that took it.
package com.yahoo.ads;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class f {
    public final String id = UUID.randomUUID().toString();
    public long h;
    public b_2 i;
    public WeakReference<Object> owner = new WeakReference<>(null);
    public final String content;

    public f(b_2 adapter, String content) {
        this.i = adapter;
        this.content = content;
    }

    /** Records the ad object that owns this session. */
    public void f(WeakReference owner) {
        this.owner = owner;
    }
}
