/*
 * Turns a Flowable into one whose elements are each passed to a ThrowableCounter through
 * FunctionWrapper case 0, so every element must be a Throwable; INSTANCE lets callers share one
 * field-less function object.
 */
package app.feed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

public final class CounterFlowableFunction extends kotlin.jvm.internal.Lambda implements Function1 {
    public static final CounterFlowableFunction INSTANCE = new CounterFlowableFunction();

    public CounterFlowableFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        io.reactivex.rxjava3.core.Flowable flowable = (io.reactivex.rxjava3.core.Flowable) obj;
        // The counter returned here is shared by every element this flowable emits.
        AtomicInteger retryCount = android.support.v4.media.g_2.h(flowable, "flowable");
        // Case 0 of the wrapper casts the result to org.reactivestreams.Publisher.
        return flowable.flatMap(new FunctionWrapper(new ThrowableCounter(retryCount), 0));
    }
}
