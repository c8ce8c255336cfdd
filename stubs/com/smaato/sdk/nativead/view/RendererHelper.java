// Stand-in for the Smaato SDK's native RendererHelper: its click lambda that runs the ad's click
// action.
package com.smaato.sdk.nativead.view;

import android.view.View;

public final class RendererHelper {
    private RendererHelper() {
    }

    public static void b(Runnable onClick, View clicked) {
        onClick.run();
    }
}
