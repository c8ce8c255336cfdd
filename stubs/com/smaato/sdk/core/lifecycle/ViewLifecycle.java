// Stand-in for the Smaato SDK's ViewLifecycle: a view's attach (start) and detach (stop).
package com.smaato.sdk.core.lifecycle;

import android.view.View;

import app.dispatch.DelegatingConsumer;
import app.dispatch.DispatchConsumer;

public final class ViewLifecycle extends Lifecycle implements View.OnAttachStateChangeListener {
    public ViewLifecycle(View view) {
        view.addOnAttachStateChangeListener(this);
    }

    public static void a(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStart(lifecycle);
    }

    public static void b(ViewLifecycle lifecycle, Lifecycle.Observer observer) {
        observer.onStop(lifecycle);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        forEachObserver(new DelegatingConsumer(this, 4));
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        forEachObserver(new DispatchConsumer(this, 6));
    }
}
