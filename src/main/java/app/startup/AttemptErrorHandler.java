/*
 * Holds one retry counter and hands each incoming Throwable, together with that counter, to
 * AdApi.retryOrError, returning whatever that call yields.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.api.AdApi;

public final class AttemptErrorHandler extends Lambda implements Function1 {

    /**
     * Shared by every error of one retry sequence, so attempts accumulate across them.
     */
    public final AtomicInteger attempts;

    public AttemptErrorHandler(AtomicInteger attempts) {
        super(1);
        this.attempts = attempts;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable throwable = (Throwable) o;
        return AdApi.retryOrError(throwable, this.attempts);
    }
}
