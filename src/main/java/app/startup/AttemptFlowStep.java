/*
 * Given a Flowable of errors, creates a fresh attempt counter and maps each error through
 * AttemptErrorHandler, so every call starts counting from zero.
 */
package app.startup;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Flowable;

public final class AttemptFlowStep extends Lambda implements Function1 {

    public static final AttemptFlowStep INSTANCE = new AttemptFlowStep();

    public AttemptFlowStep() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        Flowable flowable = (Flowable) o;
        AtomicInteger attempts = new AtomicInteger();
        // flatMap merges what retryOrError returns into the output, so that result must be a
        // Publisher.
        return flowable.flatMap(new ResultMapper(new AttemptErrorHandler(attempts), 0));
    }
}
