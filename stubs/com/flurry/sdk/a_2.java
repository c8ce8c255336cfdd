// Stand-in for the Flurry SDK's agent state (obfuscated a): whether Flurry was started.
package com.flurry.sdk;

import android.content.Context;

public final class a_2 {
    static volatile Context context;

    private a_2() {
    }

    public static synchronized void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /** Whether the SDK is initialized. */
    public static boolean m() {
        return context != null;
    }
}
