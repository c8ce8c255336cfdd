// Stand-in for the Yahoo Mobile SDK's Plugin (obfuscated f0): b() prepares it on registration
// (false refuses it), a() enables it; c() registers an adapter for an ad type with its filter.
package com.yahoo.ads;

import android.content.Context;

public abstract class f0_2 {
    public final String id;

    public f0_2(Context context, String id, String name) {
        this.id = id;
    }

    public abstract void a();

    public abstract boolean b();

    public final void c(Class<?> adClass, Class<?> adapterClass, p_2 contentFilter) {
        YASAds.registerAdapter(this, adClass, adapterClass, contentFilter);
    }
}
