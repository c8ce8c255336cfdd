// Stand-in for the Yahoo Mobile SDK's AdAdapter (obfuscated b): loads an ad's assets.
package com.yahoo.ads;

import android.content.Context;

public interface b_2 {
    /** Told when the assets are loaded (error null) or failed. */
    interface a_2 {
        void a(u error);
    }

    /** Receives the delivered ad content before loading. */
    default void prepare(com.facebook.internal.r_2 content) {
    }

    /** Loads the assets within the timeout and tells the listener. */
    void j(Context context, int timeoutMs, a_2 listener);
}
