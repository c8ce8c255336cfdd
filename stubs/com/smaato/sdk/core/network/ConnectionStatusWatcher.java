// Stand-in for the Smaato SDK's ConnectionStatusWatcher: keeps the callbacks to tell when the
// connectivity changed.
package com.smaato.sdk.core.network;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }

    final Set<Callback> callbacks = new CopyOnWriteArraySet<>();

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }
}
