// Stand-in for the Smaato SDK's RewardedAdDelegate: its lambdas that tell a waiting consumer the
// rewarded screen was set up or quit.
package com.smaato.sdk.rewarded.view;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;

public final class RewardedAdDelegate {
    private RewardedAdDelegate() {
    }

    public static void o(Consumer onSetUp) {
        onSetUp.accept(Whatever.INSTANCE);
    }

    public static void q(Consumer onQuit) {
        onQuit.accept(Whatever.INSTANCE);
    }
}
