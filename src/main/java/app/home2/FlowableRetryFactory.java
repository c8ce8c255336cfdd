/*
 * Turns a stream of errors into a stream of retry decisions. Each error is flat-mapped through a
 * RetryOnErrorHandler wrapped in CallbackWrapper.
 */
package app.home2;

import app.evvobex.CallbackWrapper;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Flowable;

public final class FlowableRetryFactory extends Lambda implements Function1 {
    public static final FlowableRetryFactory instance = new FlowableRetryFactory();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Flowable flowable = (Flowable) obj;
        // A new counter is made on each call. Every error in one stream therefore shares it, while
        // separate streams count separately.
        AtomicInteger atomicInteger = android.support.v4.media.g_2.h(flowable, "flowable");
        RetryOnErrorHandler retryOnErrorHandler = new RetryOnErrorHandler(atomicInteger);
        return flowable.flatMap(new CallbackWrapper(retryOnErrorHandler, 3));
    }

    public FlowableRetryFactory() {
        super(1);
    }
}
