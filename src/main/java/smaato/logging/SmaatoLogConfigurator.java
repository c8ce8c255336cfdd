/*
 * Installs one process-wide SdkLogger that writes to logcat through a LogcatLogWriter at the
 * requested level. Double-checked locking on the class means concurrent install calls build only
 * one logger. Once a logger exists, later calls keep it and ignore their level.
 */
package smaato.logging;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.util.Objects;

public final class SmaatoLogConfigurator {

    public static final LogLevel defaultLevel = LogLevel.WARNING;

    public static volatile SdkLogger logger;

    public static void install(@NonNull final LogLevel level) {
        Objects.requireNonNull(level);

        if (logger == null) {
            synchronized (SmaatoLogConfigurator.class) {
                if (logger == null) {
                    final SdkLogger newLogger =
                            new SdkLogger(SdkLogger.Environment.RELEASE);
                    // add writers to the logger
                    {
                        // add logcat writer
                        {
                            final LogcatLogWriter writer = new LogcatLogWriter(level);
                            Objects.requireNonNull(writer);
                            newLogger.writers.add(writer);
                        }
                    }

                    // The shared field is assigned only after the writer is added; being volatile,
                    // it lets other threads see the logger only in its finished state.
                    logger = newLogger;
                }
            }
        }
    }
}
