// Stand-in for the Smaato SDK's AndroidXLifecycle: follows an androidx LifecycleOwner and tells
// the observers.
package com.smaato.sdk.core.lifecycle;

import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.dispatch.DelegatingConsumer;
import app.dispatch.DispatchConsumer;
import app.dispatch.MultiActionConsumer;
import ad.listeners.SwitchConsumer;
import app.norrelia.AdEventConsumer;

public final class AndroidXLifecycle extends Lifecycle {
    public AndroidXLifecycle(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            switch (event) {
                case ON_CREATE:
                    forEachObserver(new SwitchConsumer(this, 1));
                    break;
                case ON_START:
                    forEachObserver(new AdEventConsumer(this, 3));
                    break;
                case ON_RESUME:
                    forEachObserver(new DelegatingConsumer(this, 2));
                    break;
                case ON_PAUSE:
                    forEachObserver(new MultiActionConsumer(this, 2));
                    break;
                case ON_STOP:
                    forEachObserver(new DispatchConsumer(this, 4));
                    break;
                case ON_DESTROY:
                    for (Observer o : observers) {
                        o.onDestroy(this);
                    }
                    break;
                default:
                    break;
            }
        });
    }

    public static void a(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onCreate(lifecycle);
    }

    public static void b(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void c(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onResume(lifecycle);
    }

    public static void e(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onPause(lifecycle);
    }

    public static void f(AndroidXLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }
}
