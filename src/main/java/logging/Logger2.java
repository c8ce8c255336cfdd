/*
 * Static helper with a private constructor; String.valueOf turns a null message into the text
 * "null", so android.util.Log is never handed a null.
 */
package logging;

import android.util.Log;

/**
 * The app's log: every line goes to android.util.Log under one tag.
 */
public final class Logger2 {
    public static final String TAG = "Z7";

    private Logger2() {
    }

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }
}
