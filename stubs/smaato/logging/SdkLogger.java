// Stand-in for the Smaato SDK's logger implementation (renamed into smaato.logging): formats a
// message and hands it to every writer that accepts its level.
package smaato.logging;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.LogLevel;
import com.smaato.sdk.core.log.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class SdkLogger implements Logger {
    public enum Environment {
        DEBUG, RELEASE
    }

    public final List<LogWriter> writers = new CopyOnWriteArrayList<>();

    public SdkLogger(Environment environment) {
    }

    private void log(LogLevel level, LogDomain domain, String message, Object... args) {
        String text = args == null || args.length == 0 ? message : String.format(message, args);
        String line = "[" + domain + "] " + text;
        for (LogWriter writer : writers) {
            if (writer.isLoggable(level)) {
                writer.write(level, line);
            }
        }
    }

    @Override
    public void debug(LogDomain domain, String message, Object... args) {
        log(LogLevel.DEBUG, domain, message, args);
    }

    @Override
    public void error(LogDomain domain, String message, Object... args) {
        log(LogLevel.ERROR, domain, message, args);
    }
}
