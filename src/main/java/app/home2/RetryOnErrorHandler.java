/*
 * Passes each error to AdApi.retryOrError together with a counter that persists across calls, and
 * returns whatever that call produces.
 */
package app.home2;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.api.AdApi;

public final class RetryOnErrorHandler extends Lambda implements Function1 {
    public final AtomicInteger retryCount;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable e = (Throwable) obj;
        Intrinsics.checkNotNullParameter(e, "throwable");
        return AdApi.retryOrError(e, retryCount);
    }

    public RetryOnErrorHandler(AtomicInteger atomicInteger) {
        super(1);
        // FlowableRetryFactory creates one counter per call, so anything kept in it spans every
        // error of that stream.
        retryCount = atomicInteger;
    }
}
