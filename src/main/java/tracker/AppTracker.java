/*
 * Keeps a process-wide count in a static field and logs the new count with the package name on
 * each track call, so the first call logs session 1.
 */
package tracker;

import android.content.Context;

import logging.Logger2;

/**
 * Notes each time the app comes to the front, with how many times that has happened in this run.
 */
public final class AppTracker {
    private static int sessions;

    private AppTracker() {
    }

    public static void track(Context context) {
        sessions++;
        Logger2.info("session " + sessions + " [" + context.getPackageName() + "]");
    }
}
