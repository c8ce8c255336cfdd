/*
 * Adapts Kotlin function callbacks to an RxJava Single subscription: the method references turn
 * each Function1 into a consumer and drop its Unit result. A Single delivers at most one of the
 * two.
 */
package app.rx;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Subscribes a request: its reply goes to onSuccess, its failure to onError. The returned
 * Disposable cancels the request.
 */
public final class RequestBinder {
    private RequestBinder() {
    }

    public static <T> Disposable bind(Single<T> source, Function1<? super Throwable, Unit> onError, Function1<? super T, Unit> onSuccess) {
        return source.subscribe(onSuccess::invoke, onError::invoke);
    }
}
