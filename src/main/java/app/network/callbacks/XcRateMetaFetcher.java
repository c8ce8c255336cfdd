package app.network.callbacks;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Wraps the request stream with retry handling. The retry counter is created once per request, so
 * attempts are counted per request.
 */
public final class XcRateMetaFetcher extends Lambda implements Function1<nf.e_2, Object> {
    @Override
    public final Object invoke(nf.e_2 flowable) {
        final AtomicInteger retryCounter = new AtomicInteger();
        return flowable.a(new androidx.activity.result.a_2(new XcRetryMapper(retryCounter), 6));
    }

    public static final XcRateMetaFetcher INSTANCE = new XcRateMetaFetcher();

    public XcRateMetaFetcher() {
        super(1);
    }
}
