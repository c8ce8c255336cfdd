/*
 * Receives a Throwable, null-checks it, and returns whatever AdApi.retryOrError yields for it and
 * the counter shared across one flowable's elements.
 */
package app.feed;

import app.api.AdApi;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class ThrowableCounter extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Any state kept here is seen by every invocation for the same flowable.
     */
    public final AtomicInteger retryCount;

    public ThrowableCounter(AtomicInteger retryCount) {
        super(1);
        this.retryCount = retryCount;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        // A non-Throwable element fails the cast above with ClassCastException before this check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        return AdApi.retryOrError(throwable, retryCount);
    }
}
