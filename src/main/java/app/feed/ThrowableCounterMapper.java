/*
 * Same behaviour as ThrowableCounter, used by FeedCounterFlowableFunction through ResultMapper:
 * each Throwable element is null-checked and passed with the shared counter to AdApi.retryOrError,
 * whose result is returned.
 */
package app.feed;

import app.api.AdApi;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class ThrowableCounterMapper extends kotlin.jvm.internal.Lambda implements Function1 {
    public final AtomicInteger retryCount;

    public ThrowableCounterMapper(AtomicInteger retryCount) {
        super(1);
        this.retryCount = retryCount;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        // A non-Throwable element fails the cast above before this check runs.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "throwable");
        return AdApi.retryOrError(throwable, retryCount);
    }
}
