// Stand-in for the Smaato SDK's ActivityLifecycle: follows one activity through the
// application's activity callbacks and tells the observers.
package com.smaato.sdk.core.lifecycle;

public final class ActivityLifecycle extends Lifecycle {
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
}
