/*
 * Sends Smaato SDK log messages to Android logcat under the tag "SmaatoSDK: ", dropping levels
 * below the minimum given to LogWriter. The write method breaks each message at newlines and then
 * into pieces of at most 4000 characters, each printed at the priority levelInt maps.
 */
package smaato.logging;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

public final class LogcatLogWriter extends LogWriter {

    public LogcatLogWriter(@NonNull final LogLevel level) {
        super(level);
    }

    @Override
    public final boolean isLoggable(@NonNull final LogLevel level) {
        Objects.requireNonNull(level);
        // The comparison relies on LogLevel's declaration order: a level passes when it is
        // declared at or after the configured one.
        return level.ordinal() >= logLevel.ordinal();
    }

    @Override
    public final void write(@NonNull final LogLevel level, @NonNull final String log) {
        Objects.requireNonNull(level);
        Objects.requireNonNull("SmaatoSDK: ");
        Objects.requireNonNull(log);
        Objects.requireNonNull("SmaatoSDK: ");
        final int sdkInt = Build.VERSION.SDK_INT;
        // log every line on its own, split into chunks of at most 4000 characters
        for (int s = 0, e = 0, l = log.length(); s < l; s = e + 1) {
            e = log.indexOf('\n', s);
            if (e == -1) {
                e = l;
            }
            do {
                final int end = Math.min(e, s + 4000);
                final String chunk = log.substring(s, end);
                Log.println(levelInt(level), "SmaatoSDK: ", chunk);
                s = end;
            } while (s < e);
        }
    }

    /**
     * Only DEBUG, INFO, WARNING and ERROR map to logcat priorities; any other level makes write
     * throw IllegalArgumentException.
     */
    private int levelInt(final LogLevel level) {
        switch (level) {
            case DEBUG:
                return Log.DEBUG;
            case INFO:
                return Log.INFO;
            case WARNING:
                return Log.WARN;
            case ERROR:
                return Log.ERROR;
            default:
                throw new IllegalArgumentException("Unknown level: " + level);
        }
    }
}
