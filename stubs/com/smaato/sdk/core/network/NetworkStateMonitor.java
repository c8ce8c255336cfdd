// Stand-in for the Smaato SDK's NetworkStateMonitor: re-reads whether the device is online when
// the connection changes.
package com.smaato.sdk.core.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkStateMonitor {
    public final Context context;
    public volatile boolean online;

    public NetworkStateMonitor(Context context) {
        this.context = context;
    }

    /** The watcher's connection-changed callback: refreshes the online flag. */
    public static void c(NetworkStateMonitor monitor) {
        ConnectivityManager cm = (ConnectivityManager) monitor.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        monitor.online = info != null && info.isConnected();
    }
}
