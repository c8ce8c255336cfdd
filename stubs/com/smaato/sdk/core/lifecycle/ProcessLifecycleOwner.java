// Stand-in for the Smaato SDK's ProcessLifecycleOwner: counts started activities and tells its
// listeners when the first starts and, after a short delay, when the last has stopped.
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.smaato.sdk.core.util.Objects;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.dispatch2.LifecycleActionConsumer;
import app.dispatch2.ViewActionConsumer;
import app.norrelia.AdEventConsumer;

public final class ProcessLifecycleOwner implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void onFirstActivityStarted();

        void onLastActivityStopped();
    }

    static final long STOP_DELAY_MS = 700;

    final Set<Listener> listeners = new CopyOnWriteArraySet<>();
    final Handler handler = new Handler(Looper.getMainLooper());
    int startedCount;
    boolean stopReported = true;

    public ProcessLifecycleOwner(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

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

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        if (startedCount == 1 && stopReported) {
            stopReported = false;
            for (Listener l : listeners) {
                LifecycleActionConsumer.firstActivityStarted.accept(l);
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount = Math.max(0, startedCount - 1);
        if (startedCount == 0) {
            Objects.onNotNull(handler, new AdEventConsumer(this, 5));
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
