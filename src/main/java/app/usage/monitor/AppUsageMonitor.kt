/*
 * Polls usage events on the main thread every POLL_MS while watching. Each check reads the events
 * since the previous check, tracks the last resumed package in foreground, and fires the trigger
 * when a selected package was left and isPromptDue holds. onPromptShown restarts the cycle by
 * storing the current time in seconds.
 */
package app.usage.monitor

import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.config.EndingConfig
import trigger.TriggerListener

/**
 * Follows which app is in front (usage access) while the random box is on: when the user leaves
 * one of the apps selected in the box's settings and the box is due (its cycle has passed since it
 * was last shown), the trigger fires.
 */
object AppUsageMonitor {
    const val POLL_MS = 2000L

    /**
     * The handler is bound to the main looper, so every poll and every check runs on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var usage: UsageStatsManager? = null
    private var trigger: TriggerListener? = null
    private var foreground: String? = null
    private var lastPoll = 0L
    /**
     * The runnable reposts itself after each check, so polling continues until stop removes it.
     */
    private val poll = object : Runnable {
        override fun run() {
            check(System.currentTimeMillis())
            handler.postDelayed(this, POLL_MS)
        }
    }

    /** The random box was shown (or closed by the user): its cycle starts again now. */
    @JvmStatic
    fun onPromptShown() {
        EndingConfig.instance.setEndingShowTimestamp(System.currentTimeMillis() / 1000)
    }

    /** The box is on and its cycle has passed since it was last shown. */
    @JvmStatic
    fun isPromptDue(nowSec: Long): Boolean {
        val config = EndingConfig.instance
        // Both sides are in seconds. Example: shown at 1000 with a cycle of 3600, now 4600 gives
        // 3600 >= 3600, so the prompt is due; at 4599 it is not yet due.
        return config.isEndingAvailable && nowSec - config.endingShowTimestamp >= config.endingCycleSec
    }

    /** Starts following the apps in front for [listener], from now on. */
    @JvmStatic
    fun watch(context: Context, listener: TriggerListener) {
        // Stopping first drops any earlier poll chain, so only one chain runs.
        stop()
        usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager?
        trigger = listener
        // Events from before this call are never read.
        lastPoll = System.currentTimeMillis()
        handler.postDelayed(poll, POLL_MS)
    }

    @JvmStatic
    fun stop() {
        handler.removeCallbacks(poll)
        trigger = null
        foreground = null
    }

    /** Forgets the app in front, so leaving what shows now does not count. */
    @JvmStatic
    fun resetForeground() {
        foreground = null
    }

    /** Reads the apps that came to front since the last check; fires when a followed one was left. */
    @JvmStatic
    fun check(nowMs: Long) {
        // Without a usage service, check does nothing, though the poll keeps running.
        val manager = usage ?: return
        // events up to and including now; the next check reads from now on again (an event seen
        // twice is the app already in front, which counts once)
        val events = manager.queryEvents(lastPoll, nowMs + 1) ?: return
        lastPoll = nowMs
        val event = UsageEvents.Event()
        var left = false
        while (events.hasNextEvent()) {
            events.getNextEvent(event)
            // Only resume events of a package other than the current one count as a change.
            if (event.eventType != UsageEvents.Event.ACTIVITY_RESUMED || event.packageName == foreground) continue
            val previous = foreground
            foreground = event.packageName
            // Trace: with foreground null, A (selected) and then B resume. A sets foreground with
            // no leave; B finds that the previous package A was selected, so left becomes true.
            if (previous != null && previous in PackageRecordStore.selectedPackages()) left = true
        }
        // The trigger fires at most once per check, however many selected apps were left.
        if (left && isPromptDue(nowMs / 1000)) trigger?.onTriggered()
    }
}
