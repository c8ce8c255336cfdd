// Stand-in for the Smaato SDK's LifecycleAdapter: re-publishes the events of another Lifecycle
// to its own observers.
package com.smaato.sdk.core.lifecycle;

import app.dispatch.DelegatingConsumer;
import app.dispatch.DispatchConsumer;
import ad.listeners.SwitchConsumer;
import app.norrelia.AdEventConsumer;

public final class LifecycleAdapter extends Lifecycle implements Lifecycle.Observer {
    public static void a(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void b(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onResume(lifecycle);
    }

    public static void c(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }

    public static void d(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }

    public static void e(LifecycleAdapter lifecycle, Lifecycle.Observer observer) {
        observer.onDestroy(lifecycle);
    }

    @Override
    public void onCreate(Lifecycle lifecycle) {
        for (Observer o : observers) {
            o.onCreate(this);
        }
    }

    @Override
    public void onStart(Lifecycle lifecycle) {
        forEachObserver(new SwitchConsumer(this, 2));
    }

    @Override
    public void onResume(Lifecycle lifecycle) {
        forEachObserver(new app.wiring.ActionConsumer(this, 3));
    }

    @Override
    public void onPause(Lifecycle lifecycle) {
        forEachObserver(new AdEventConsumer(this, 4));
    }

    @Override
    public void onStop(Lifecycle lifecycle) {
        forEachObserver(new DelegatingConsumer(this, 3));
    }

    @Override
    public void onDestroy(Lifecycle lifecycle) {
        forEachObserver(new DispatchConsumer(this, 5));
    }
}
