/*
 * Wraps AdApi.retryOrError as a one-argument Kotlin function over a Throwable. Every call passes
 * the same AtomicInteger, so the count builds up across calls.
 */
package app.ui.ads;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.api.AdApi;

public final class ErrorMapper extends Lambda implements Function1 {
    public final /* synthetic */ AtomicInteger counter;

    public ErrorMapper(AtomicInteger atomicInteger) {
        // Arity 1 marks this lambda as taking one argument.
        super(1);
        this.counter = atomicInteger;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Throwable throwable = (Throwable) obj;
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        return AdApi.retryOrError(throwable, this.counter);
    }
}
