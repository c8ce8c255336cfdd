// Stand-in for the Smaato SDK's AndroidXLifecycle: follows an androidx LifecycleOwner and tells
// the observers.
package com.smaato.sdk.core.lifecycle;

public final class AndroidXLifecycle extends Lifecycle {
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
