// Stand-in for the Smaato SDK's LogLevel, ordered by rising severity.
package com.smaato.sdk.core.log;

public enum LogLevel {
    DEBUG, INFO, WARNING, ERROR
}
