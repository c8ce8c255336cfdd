// Stand-in for the Flurry SDK's log helper (R8 placed it as f in this package): logs at a level.
package com.facebook.internal;

import android.util.Log;

public final class f {
    private f() {
    }

    public static void d(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
