// Stand-in for the Smaato SDK's OrientationChangeWatcher: holds the listener for screen turns.
package com.smaato.sdk.richmedia.widget;

public final class OrientationChangeWatcher {
    public interface Listener {
        void onOrientationChange();
    }
}
