// Stand-in for the Smaato SDK's ViewLifecycle: a view's attach (start) and detach (stop).
package com.smaato.sdk.core.lifecycle;

public final class ViewLifecycle extends Lifecycle {
    public static void a(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void b(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }
}
