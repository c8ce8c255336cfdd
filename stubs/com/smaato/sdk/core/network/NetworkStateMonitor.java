// Stand-in for the Smaato SDK's NetworkStateMonitor: its connection-changed callback, which has
// nothing to refresh here.
package com.smaato.sdk.core.network;

public final class NetworkStateMonitor {
    /** The watcher's connection-changed callback. */
    public static void c(NetworkStateMonitor monitor) {
    }
}
