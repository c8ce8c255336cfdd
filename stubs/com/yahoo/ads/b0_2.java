// Stand-in for the Yahoo Mobile SDK's Logger (obfuscated b0): a tagged logcat logger with a global
// level; a = debug, g = info, l = warn, c and d = error.
package com.yahoo.ads;

import android.util.Log;

public final class b0_2 {
    /**
     * Nothing here changes this level, so debug never logs; the SDK lets apps set it.
     */
    private static volatile int logLevel = Log.INFO;

    public final String tag;

    public b0_2(String tag) {
        this.tag = "YAS-" + tag;
    }

    /** A logger named after the class. */
    public static b0_2 f(Class<?> type) {
        return new b0_2(type.getSimpleName());
    }

    /** Whether messages of this level are logged. */
    public static boolean h(int level) {
        return level >= logLevel;
    }

    public void a(String message) {
        if (h(Log.DEBUG)) {
            Log.d(tag, message);
        }
    }

    public void g(String message) {
        if (h(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public void l(String message) {
        if (h(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public void c(String message) {
        Log.e(tag, message);
    }

    public void d(String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
