// Stand-in for the Smaato SDK's ActivityLifecycle: follows one activity through the
// application's activity callbacks and tells the observers.
package com.smaato.sdk.core.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.dispatch.DelegatingConsumer;
import app.dispatch.DispatchConsumer;
import app.dispatch.MultiActionConsumer;
import ad.listeners.SwitchConsumer;

public final class ActivityLifecycle extends Lifecycle implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;

    public ActivityLifecycle(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
    }

    public static void a(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void b(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onResume(lifecycle);
    }

    public static void c(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }

    public static void d(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }

    public static void e(ActivityLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onDestroy(lifecycle);
    }

    @Override
    public void onActivityCreated(Activity a, Bundle state) {
        if (a == activity) {
            for (Observer o : observers) {
                o.onCreate(this);
            }
        }
    }

    @Override
    public void onActivityStarted(Activity a) {
        if (a == activity) {
            forEachObserver(new MultiActionConsumer(this, 1));
        }
    }

    @Override
    public void onActivityResumed(Activity a) {
        if (a == activity) {
            forEachObserver(new SwitchConsumer(this, 0));
        }
    }

    @Override
    public void onActivityPaused(Activity a) {
        if (a == activity) {
            forEachObserver(new DelegatingConsumer(this, 1));
        }
    }

    @Override
    public void onActivityStopped(Activity a) {
        if (a == activity) {
            forEachObserver(new DispatchConsumer(this, 3));
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity a, Bundle state) {
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (a == activity) {
            forEachObserver(new app.wiring.ActionConsumer(this, 2));
            activity.getApplication().unregisterActivityLifecycleCallbacks(this);
        }
    }
}
