// Stand-in for the Smaato SDK's ConnectionStatusWatcher: keeps the callbacks to tell when the
// connectivity changed.
package com.smaato.sdk.core.network;

public final class ConnectionStatusWatcher {
    public interface Callback {
        void onConnectionStateChanged();
    }
}
