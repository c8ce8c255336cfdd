/*
 * Wraps a Kotlin one-argument function so it can be passed to RxJava 3 either as a Consumer or as
 * a Function. accept calls the stored function and drops its result, while apply returns that
 * result unchanged. The kind value only picks a switch branch, and every branch calls the same
 * function with the same argument. The only difference is in apply, where kind 5 also reads
 * MainActivity.defaultFlag before the call.
 */
package app.delegate;


import app.currency.ui.RedeemFragment;

import com.ixsalor.z7.business.intro.ui.IntroActivity;
import com.ixsalor.z7.business.main.ui.MainActivity;
import com.sv.ending.observer.EndingWorker;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;


public final class DelegatingConsumer implements Consumer, Function {

    /**
     * Branch selector set once at construction; any value not matched by a case falls to the
     * default branch, so no kind is rejected.
     */
    public final int kind;

    /**
     * Callback invoked by every branch; a null here is only noticed when accept or apply first
     * runs, as a NullPointerException from invoke.
     */
    public final Function1 function;

    /**
     * Parameter order is function then kind, which is the reverse of the assignment order; since
     * both fields are final and independent, the order does not matter.
     */
    public DelegatingConsumer(Function1 function, int kind) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * Runs the function for its side effect; for example kind 7 reaches the default branch and
     * does the same as kinds 0–2, and anything thrown by invoke propagates to the Rx caller.
     */
    @Override
    public void accept(Object obj) {
        // Each case reads a static field of the class the callback came from, so that class is initialized first.
        switch(this.kind) {
            case 0: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
            case 1: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
            case 2: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
            default: {
                Function1 function = this.function;
                function.invoke(obj);
                return;
            }
        }
    }

    /**
     * Returns exactly what the function returns for obj; kinds 0–14 and any other value, such as
     * -1 or 99, all end in the same invoke call.
     */
    @Override
    public Object apply(Object obj) {
        // Each case reads a static field of the class the callback came from, so that class is initialized first.
        switch(this.kind) {
            case 0: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 1: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 2: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 3: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 4: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 5: {
                Function1 function = this.function;
                // The value read here is not passed on, so the function still receives only obj
                // and its result is returned as is.
                int mainFlag = MainActivity.defaultFlag;
                return function.invoke(obj);
            }
            case 6: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 7: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 8: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 9: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 10: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 11: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 12: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 13: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            case 14: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
            default: {
                Function1 function = this.function;
                return function.invoke(obj);
            }
        }
    }
}
