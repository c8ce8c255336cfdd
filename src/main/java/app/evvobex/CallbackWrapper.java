/*
 * Adapts a Kotlin Function1 to the RxJava 3 Consumer and Function interfaces, so one class can
 * serve as many different callbacks. Each instance keeps one function and an int kind given to the
 * constructor. accept and apply branch on kind, check that the function is not null, and invoke it
 * with the incoming value. Through accept the result is dropped. Through apply it is cast to a
 * reactive-streams Publisher or, for any kind outside 0 to 11, to a WorkManager
 * ListenableWorker.Result.
 */
package app.evvobex;

import org.reactivestreams.Publisher;

import ad.placementcache.UnifiedAdManager;

import androidx.work.ListenableWorker;


import cache.ResultCache;

import com.ixsalor.z7.business.main.ui.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;


/**
 * Shared Rx callback; {@code kind} selects which wrapped lambda this instance stands for.
 */
public final class CallbackWrapper implements Consumer, Function {
    /**
     * Selects the branch in accept and apply. It is fixed at construction and is the only thing
     * that decides which result type apply casts to.
     */
    public final int kind;
    /**
     * The function both interfaces invoke. The constructor stores it without a check, so a null
     * here fails only when accept or apply runs.
     */
    public final Function1 function;

    @Override // qf.Consumer
    public void accept(Object obj) {
        // Every branch, default included, does the same thing: null-check the function, call it
        // with obj and return, discarding its result. So kind never changes what accept does, and
        // any int, negative or large, ends in the same call.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                int i2 = UnifiedAdManager.defaultFlag;
                // The check fails before invoke when function is null; "$tmp0" only names the
                // checked value in the failure message.
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                function1.invoke(obj);
                return;
            case 1:
                Function1 function12 = this.function;
                int i3 = ResultCache.defaultFlag;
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
                int i4 = MainActivity.defaultFlag;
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

    @Override // qf.Function
    public Object apply(Object obj) {
        // Kinds 0 to 11 each return the function's result cast to Publisher. Any other kind, such
        // as 12 or -1, reaches default and casts to ListenableWorker.Result instead. A null result
        // passes either cast, but a result of the other type throws ClassCastException here rather
        // than in the caller.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                Intrinsics.checkNotNullParameter(function1, "$tmp0");
                return (Publisher) function1.invoke(obj);
            case 1:
                Function1 function12 = this.function;
                Intrinsics.checkNotNullParameter(function12, "$tmp0");
                return (Publisher) function12.invoke(obj);
            case 2:
                Function1 function13 = this.function;
                Intrinsics.checkNotNullParameter(function13, "$tmp0");
                return (Publisher) function13.invoke(obj);
            case 3:
                Function1 function14 = this.function;
                Intrinsics.checkNotNullParameter(function14, "$tmp0");
                return (Publisher) function14.invoke(obj);
            case 4:
                Function1 function15 = this.function;
                Intrinsics.checkNotNullParameter(function15, "$tmp0");
                return (Publisher) function15.invoke(obj);
            case 5:
                Function1 function16 = this.function;
                Intrinsics.checkNotNullParameter(function16, "$tmp0");
                return (Publisher) function16.invoke(obj);
            case 6:
                Function1 function17 = this.function;
                Intrinsics.checkNotNullParameter(function17, "$tmp0");
                return (Publisher) function17.invoke(obj);
            case 7:
                Function1 function18 = this.function;
                Intrinsics.checkNotNullParameter(function18, "$tmp0");
                return (Publisher) function18.invoke(obj);
            case 8:
                Function1 function19 = this.function;
                Intrinsics.checkNotNullParameter(function19, "$tmp0");
                return (Publisher) function19.invoke(obj);
            case 9:
                Function1 function110 = this.function;
                Intrinsics.checkNotNullParameter(function110, "$tmp0");
                return (Publisher) function110.invoke(obj);
            case 10:
                Function1 function111 = this.function;
                Intrinsics.checkNotNullParameter(function111, "$tmp0");
                return (Publisher) function111.invoke(obj);
            case 11:
                Function1 function112 = this.function;
                Intrinsics.checkNotNullParameter(function112, "$tmp0");
                return (Publisher) function112.invoke(obj);
            default:
                Function1 function113 = this.function;
                Intrinsics.checkNotNullParameter(function113, "$tmp0");
                // For a wrapper built with a kind outside 0 to 11, apply expects the function to
                // return a ListenableWorker.Result.
                return (ListenableWorker.Result) function113.invoke(obj);
        }
    }

    /**
     * The function comes first and the kind second. The kind is stored without a range check,
     * since both switches send unknown values to default.
     */
    public CallbackWrapper(Function1 function, int i2) {
        this.kind = i2;
        this.function = function;
    }
}
