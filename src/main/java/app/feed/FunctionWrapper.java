/*
 * Adapts a Kotlin one-argument function to RxJava's Function interface, picking the result cast
 * from the index fixed at construction. apply null-checks the wrapped function, calls it with the
 * incoming element and returns that result cast to either a Publisher or a
 * ListenableWorker.Result; it does no other work. CounterFlowableFunction builds one with index 0
 * to supply the per-element publisher for flatMap.
 */
package app.feed;

import androidx.work.ListenableWorker;


import kotlin.jvm.functions.Function1;


/**
 * Wraps a function and casts its result by case; cases 16 and up expect a worker result, all
 * others an org.reactivestreams.Publisher.
 */
public final class FunctionWrapper implements io.reactivex.rxjava3.functions.Function {
    /**
     * Called once for every element; a null function is accepted by the constructor, and each
     * apply call then fails the Kotlin parameter check with an exception.
     */
    public final Function1 function;
    /**
     * Fixed at construction. Values 0 to 15 cast to Publisher; 16 and every other value, negative
     * ones included, fall to the ListenableWorker.Result cast.
     */
    public final int caseIndex;

    @Override
    public final Object apply(Object obj) {
        // Every case forwards to the wrapped function; some first touch the owning class's static state.
        switch (this.caseIndex) {
            // Cases 0 through 15 behave alike. Example: a function returning a Flowable passes the
            // cast, since Flowable implements Publisher; any other result type throws
            // ClassCastException, which flatMap delivers downstream as an error.
            case 0: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 1: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 2: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 3: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 4: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 5: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 6: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 7: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 8: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 9: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 10: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 11: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 12: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 13: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 14: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            case 15: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (org.reactivestreams.Publisher) tmp0.invoke(obj);
            }
            // Case 16 and default share the worker-result cast, so for any index outside 0 to 15
            // the function must return ListenableWorker.Result or apply throws ClassCastException.
            case 16: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (ListenableWorker.Result) tmp0.invoke(obj);
            }
            // Reached for indexes above 16 and below 0 alike.
            default: {
                Function1 tmp0 = this.function;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(tmp0, "$tmp0");
                return (ListenableWorker.Result) tmp0.invoke(obj);
            }
        }
    }

    /**
     * Stores both values without checking either; the function is checked only on the first apply
     * call.
     */
    public FunctionWrapper(Function1 function1, int i) {
        this.caseIndex = i;
        this.function = function1;
    }
}
