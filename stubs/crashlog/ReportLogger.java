// Stand-in for Firebase Crashlytics' Logger under the name the app's merged callback gives it.
package crashlog;

import android.util.Log;

public final class ReportLogger {
    public static final ReportLogger INSTANCE = new ReportLogger();
    private static final String TAG = "FirebaseCrashlytics";

    private ReportLogger() {
    }

    public void debug(String message) {
        // This always logs, while Crashlytics' Logger writes debug lines only when the tag is
        // loggable at DEBUG.
        Log.d(TAG, message);
    }

    public void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
