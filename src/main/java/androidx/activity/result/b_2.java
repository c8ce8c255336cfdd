/*
 * apply passes its argument unchanged to the wrapped Kotlin function and returns the result, with
 * no null check. A null value reaches the function as it is, and an exception the function throws
 * goes back to the calling Rx operator, which emits it as an error.
 */
package androidx.activity.result;

import io.reactivex.rxjava3.functions.Function;

import kotlin.jvm.functions.Function1;

/**
 * The app's merged lambda that adapts a Kotlin function to an Rx Function: the retry streams pass
 * it to flatMap (the function answers each error with a Publisher) and the request streams to map
 * (the function turns the reply into the screen's value). Every kind calls the function; the kind
 * only names the call site.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class b_2 implements Function {
    public final Function1 function;
    public final int kind;

    public b_2(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object value) {
        return function.invoke(value);
    }
}
