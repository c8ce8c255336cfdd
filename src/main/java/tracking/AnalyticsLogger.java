/*
 * Each event goes only to Logger2, as an info line carrying the event's name and the app's package
 * name.
 */
package tracking;

import android.content.Context;

import analytics.AnalyticsEvent;
import logging.Logger2;

/**
 * Records the app's analytics events locally: each event is written to the log by its name.
 */
public final class AnalyticsLogger {
    private AnalyticsLogger() {
    }

    public static void logEvent(Context context, AnalyticsEvent event) {
        Logger2.info("event " + event.name.getName() + " [" + context.getPackageName() + "]");
    }
}
