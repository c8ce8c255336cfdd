// Stand-in for the Smaato SDK's log writer base (renamed into smaato.logging): a sink with a
// minimum level.
package smaato.logging;

import com.smaato.sdk.core.log.LogLevel;

public abstract class LogWriter {
    public final LogLevel logLevel;

    public LogWriter(LogLevel logLevel) {
        this.logLevel = logLevel;
    }

    public abstract boolean isLoggable(LogLevel level);

    public abstract void write(LogLevel level, String log);
}
