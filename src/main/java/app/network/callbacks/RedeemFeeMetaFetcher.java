/*
 * Retry handler for the redeem fee metadata request: it flat-maps the stream of failures through a
 * ResultMapper built from a RedeemFeeRetryMapper.
 */
package app.network.callbacks;

import app.startup.ResultMapper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RedeemFeeMetaFetcher extends Lambda<Object> implements Function1<io.reactivex.rxjava3.core.Flowable, Object> {
    @Override
    public final Object invoke(io.reactivex.rxjava3.core.Flowable flowable) {
        // Made fresh on each call of invoke, and shared by every failure in that one stream, so
        // counting starts again at zero.
        final AtomicInteger retryCounter = new AtomicInteger();
        return flowable.flatMap(new ResultMapper(new RedeemFeeRetryMapper(retryCounter), 5));
    }

    public static final RedeemFeeMetaFetcher INSTANCE = new RedeemFeeMetaFetcher();

    public RedeemFeeMetaFetcher() {
        super(1);
    }
}
