/*
 * Behaves like AttemptErrorHandler: passes each Throwable, plus the counter it shares, to
 * AdApi.retryOrError and returns the result.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.api.AdApi;

public final class CountingErrorHandler extends Lambda implements Function1 {
    /**
     * Shared across all errors of one retry sequence.
     */
    public final AtomicInteger attempts;

    public CountingErrorHandler(AtomicInteger attempts) {
        super(1);
        this.attempts = attempts;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        return AdApi.retryOrError(throwable, this.attempts);
    }
}
