// Stand-in for the Smaato SDK's ViewVisibilityObserver: the views it watches.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ViewVisibilityObserver {
    public final Set<View> views = new CopyOnWriteArraySet<>();

    public static void a(ViewVisibilityObserver observer, View view) {
        observer.views.add(view);
    }

    public static void b(ViewVisibilityObserver observer, View view) {
        observer.views.remove(view);
    }
}
