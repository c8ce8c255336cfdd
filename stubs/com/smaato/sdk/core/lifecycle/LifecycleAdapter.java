// Stand-in for the Smaato SDK's LifecycleAdapter: re-publishes the events of another Lifecycle
// to its own observers.
package com.smaato.sdk.core.lifecycle;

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
}
