/*
 * Hands one failure of the currency-rate metadata request to AdApi.retryOrError, together with the
 * counter it was built with, and returns the result.
 */
package app.network.callbacks;

import app.api.AdApi;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CurrencyRetryMapper extends Lambda<Object> implements Function1<Throwable, Object> {
    @Override
    public final Object invoke(Throwable throwable) {
        return AdApi.retryOrError(throwable, retryCounter);
    }

    /**
     * Shared with the CurrencyRateMetaFetcher call that created it, so successive failures see the
     * same count.
     */
    public final AtomicInteger retryCounter;

    public CurrencyRetryMapper(AtomicInteger retryCounter) {
        super(1);
        this.retryCounter = retryCounter;
    }
}
