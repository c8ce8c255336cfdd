/*
 * A single-method callback that is invoked when a watcher's trigger fires.
 */
package trigger;

/**
 * Hears a watcher's trigger (AppUsageMonitor: the user left a followed app and the random box is
 * due).
 */
public interface TriggerListener {
    void onTriggered();
}
