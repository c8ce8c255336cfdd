// Stand-in for SafeDK's Logger, which the SafeDK build step calls before each wrapped SDK call.
package com.safedk.android.utils;

import android.util.Log;

public final class Logger {
    public static final String TAG = "SafeDK";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
