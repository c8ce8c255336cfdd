// Stand-in for the Smaato SDK's in-app bidding entry: its lambda that keeps the latest bid token.
package com.smaato.sdk.iahb;

import java.util.concurrent.atomic.AtomicReference;

public final class SmaatoSdkInAppBidding {
    private SmaatoSdkInAppBidding() {
    }

    public static void a(AtomicReference reference, String token) {
        reference.set(token);
    }
}
