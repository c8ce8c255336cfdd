// Stand-in for the Smaato SDK's InterstitialAdBaseDelegate: the finishing signal and its lambdas
// that tell a waiting consumer the ad screen is done.
package com.smaato.sdk.interstitial.view;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public class InterstitialAdBaseDelegate {
    public void onActivityFinishing() {
    }

    public static void f(Consumer onFinish) {
        onFinish.accept(Whatever.INSTANCE);
    }

    public static void j(Consumer onFinish) {
        onFinish.accept(Whatever.INSTANCE);
    }

    public static void k(Consumer onDismiss) {
        onDismiss.accept(Whatever.INSTANCE);
    }

    public static void l(Consumer onSetUp) {
        onSetUp.accept(Whatever.INSTANCE);
    }
}
