/*
 * Adapts a Kotlin Function1 to RxJava's Function interface; apply invokes the wrapped function
 * with its argument and returns the result.
 */
package app.startup;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Function;

public final class ResultMapper implements Function {
    public final int kind;
    public final Function1 mapper;

    public ResultMapper(Function1 mapper, int kind) {
        this.kind = kind;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object p0) {
        // Every kind forwards the value to the wrapped function.
        return mapper.invoke(p0);
    }

}
