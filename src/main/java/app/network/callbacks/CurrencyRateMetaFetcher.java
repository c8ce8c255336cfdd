package app.network.callbacks;

import app.evvobex.CallbackWrapper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds retry handling to the currency metadata stream. A counter is created per request and shared
 * with CurrencyRetryMapper.
 */
public final class CurrencyRateMetaFetcher extends Lambda implements Function1<nf.e_2, Object> {
    @Override
    public final Object invoke(nf.e_2 flowable) {
        final AtomicInteger retryCounter = new AtomicInteger();
        return flowable.a(new CallbackWrapper(new CurrencyRetryMapper(retryCounter), 6));
    }

    public static final CurrencyRateMetaFetcher INSTANCE = new CurrencyRateMetaFetcher();

    public CurrencyRateMetaFetcher() {
        super(1);
    }
}
