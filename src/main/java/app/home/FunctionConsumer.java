/*
 * Adapts a Kotlin Function1 to an RxJava Consumer, so a lambda can be passed where a subscriber
 * callback is expected. accept hands each emitted value to the stored function and drops its
 * return value. The kind given at construction only picks a switch branch. Every branch, including
 * the default for values outside 0 to 5, runs the same null check and call.
 */
package app.home;



import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class FunctionConsumer implements io.reactivex.rxjava3.functions.Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(Function1 function1, int i) {
        this.kind = i;
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Exceptions thrown inside the function are not caught here; they propagate out of accept
        // to RxJava.
        switch (kind) {
            case 0:
                Function1 function1 = this.function;
                // A null function fails here, before invoke is reached.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                function12.invoke(obj);
                return;
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                function13.invoke(obj);
                return;
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                function14.invoke(obj);
                return;
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                function15.invoke(obj);
                return;
            case 5:
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                function16.invoke(obj);
                return;
            default:
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                function17.invoke(obj);
                return;
        }
    }
}
