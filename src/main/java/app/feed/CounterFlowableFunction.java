package app.feed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

/**
 * Attaches retry handling to a flowable, with a new counter for each flowable.
 */
public final class CounterFlowableFunction extends hh.k_2 implements Function1 {
    public static final CounterFlowableFunction INSTANCE = new CounterFlowableFunction();

    public CounterFlowableFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        nf.e_2 flowable = (nf.e_2) obj;
        AtomicInteger retryCount = android.support.v4.media.g_2.h(flowable, "flowable");
        // Case 0 of the wrapper casts the result to al.a_2.
        return flowable.a(new FunctionWrapper(new ThrowableCounter(retryCount), 0));
    }
}
