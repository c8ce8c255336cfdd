/*
 * Retry handler for the exchange-rate metadata request: it flat-maps the stream of failures
 * through androidx.activity.result.a_2 built with an XcRetryMapper.
 */
package app.network.callbacks;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class XcRateMetaFetcher extends Lambda<Object> implements Function1<io.reactivex.rxjava3.core.Flowable, Object> {
    @Override
    public final Object invoke(io.reactivex.rxjava3.core.Flowable flowable) {
        // Made fresh on each call of invoke, and shared by every failure in that one stream, so
        // counting starts again at zero.
        final AtomicInteger retryCounter = new AtomicInteger();
        return flowable.flatMap(new androidx.activity.result.a_2(new XcRetryMapper(retryCounter), 6));
    }

    public static final XcRateMetaFetcher INSTANCE = new XcRateMetaFetcher();

    public XcRateMetaFetcher() {
        super(1);
    }
}
