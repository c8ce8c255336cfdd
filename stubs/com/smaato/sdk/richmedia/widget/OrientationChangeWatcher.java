// Stand-in for the Smaato SDK's OrientationChangeWatcher: tells its listener the screen turned.
package com.smaato.sdk.richmedia.widget;

public final class OrientationChangeWatcher {
    public interface Listener {
        void onOrientationChange();
    }

    public Listener listener;
    public int lastOrientation = -1;

    public void orientationChanged(int orientation) {
        if (orientation != lastOrientation) {
            lastOrientation = orientation;
            if (listener != null) {
                app.dispatch2.LifecycleActionConsumer.orientationChangeAction.accept(listener);
            }
        }
    }
}
