package app.network.callbacks;

import app.feed.FunctionWrapper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Adds retry handling to the fee metadata stream. A counter is created per request and shared with
 * RedeemFeeRetryMapper.
 */
public final class RedeemFeeMetaFetcher extends Lambda implements Function1<nf.e_2, Object> {
    @Override
    public final Object invoke(nf.e_2 flowable) {
        final AtomicInteger retryCounter = new AtomicInteger();
        return flowable.a(new FunctionWrapper(new RedeemFeeRetryMapper(retryCounter), 5));
    }

    public static final RedeemFeeMetaFetcher INSTANCE = new RedeemFeeMetaFetcher();

    public RedeemFeeMetaFetcher() {
        super(1);
    }
}
