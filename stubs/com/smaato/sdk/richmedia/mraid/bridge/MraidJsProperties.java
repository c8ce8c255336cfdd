// Stand-in for the Smaato SDK's MRAID property bridge: its lambdas that report a failed property
// read or write to the error listener.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.richmedia.mraid.exception.MraidException;

public final class MraidJsProperties {
    private MraidJsProperties() {
    }

    public static void c(MraidException error, ErrorListener listener) {
        listener.onError("getProperty", error.getMessage());
    }

    public static void d(MraidException error, ErrorListener listener) {
        listener.onError("setProperty", error.getMessage());
    }
}
