/*
 * One-argument Kotlin function used as requestAds' error handler for the ad-list request: ignoring
 * its argument, it moves pendingRequest into secondaryRequests and returns Unit.
 */
package ad.house;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableClearHandler extends Lambda implements Function1 {
    public static final ThrowableClearHandler INSTANCE = new ThrowableClearHandler();

    public ThrowableClearHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object p1) {
        NativeAdCache.instance.addSecondaryRequest(NativeAdCache.pendingRequest);
        return Unit.INSTANCE;
    }
}
