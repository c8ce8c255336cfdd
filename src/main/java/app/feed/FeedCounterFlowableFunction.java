/*
 * Same flow as CounterFlowableFunction, except that each element goes through ResultMapper with
 * selector 2 around a ThrowableCounterMapper; every element must be a Throwable.
 */
package app.feed;

import app.startup.ResultMapper;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class FeedCounterFlowableFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final FeedCounterFlowableFunction INSTANCE = new FeedCounterFlowableFunction();

    public FeedCounterFlowableFunction() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        io.reactivex.rxjava3.core.Flowable flowable = (io.reactivex.rxjava3.core.Flowable) obj;
        // All elements of one flowable share this single counter.
        AtomicInteger retryCount = android.support.v4.media.g_2.h(flowable, "flowable");
        return flowable.flatMap(new ResultMapper(new ThrowableCounterMapper(retryCount), 2));
    }
}
