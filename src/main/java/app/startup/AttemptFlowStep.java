package app.startup;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import rx.EventStream;

public final class AttemptFlowStep extends Lambda implements Function1 {

    public static final AttemptFlowStep INSTANCE = new AttemptFlowStep();

    public AttemptFlowStep() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        EventStream flowable = (EventStream) o;
        // A new counter per error stream keeps retry sequences independent.
        AtomicInteger attempts = new AtomicInteger();
        return flowable.mapEach(new ResultMapper(new AttemptErrorHandler(attempts), 0));
    }
}
