// Stand-in for the Smaato SDK's MRAID method bridge: its lambda that hands the "close" call, which
// has no parameters, to the method handler.
package com.smaato.sdk.richmedia.mraid.bridge;

import com.smaato.sdk.core.util.fi.BiConsumer;

import java.util.Collections;

public final class MraidJsMethods {
    public static final String CLOSE = "close";

    private MraidJsMethods() {
    }

    public static void h(BiConsumer handler) {
        handler.accept(CLOSE, Collections.emptyMap());
    }
}
