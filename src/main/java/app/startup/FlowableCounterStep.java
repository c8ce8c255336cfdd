/*
 * Retry handler used by RealmLanguageLoader: for each error Flowable it makes a new counter and
 * maps every error through CountingErrorHandler, using ResultMapper kind 1.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import app.startup.ResultMapper;
import io.reactivex.rxjava3.core.Flowable;

public final class FlowableCounterStep extends Lambda implements Function1 {

    public static final FlowableCounterStep INSTANCE = new FlowableCounterStep();

    public FlowableCounterStep() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Flowable flowable = (Flowable) o;
        // Created per invocation, so each retry sequence counts independently.
        AtomicInteger attempts = new AtomicInteger();
        return flowable.flatMap(new ResultMapper(new CountingErrorHandler(attempts), 1));
    }
}
