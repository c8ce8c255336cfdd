// Stand-in for the Smaato SDK's ProcessLifecycleOwner: counts started activities and tells its
// listeners when the first starts and, after a short delay, when the last has stopped.
package com.smaato.sdk.core.lifecycle;

import android.os.Handler;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.dispatch2.ViewActionConsumer;

public final class ProcessLifecycleOwner {
    public interface Listener {
        void onFirstActivityStarted();

        void onLastActivityStopped();
    }

    static final long STOP_DELAY_MS = 700;

    final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    int startedCount;
    boolean stopReported = true;

    /** Posts the check that reports the last stop when no activity started again meanwhile. */
    public static void b(ProcessLifecycleOwner owner, Handler handler) {
        handler.postDelayed(() -> {
            if (owner.startedCount == 0 && !owner.stopReported) {
                owner.stopReported = true;
                for (Listener l : owner.listeners) {
                    ViewActionConsumer.lifecycleStoppedAction.accept(l);
                }
            }
        }, STOP_DELAY_MS);
    }
}
