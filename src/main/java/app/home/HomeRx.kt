/*
 * Bridges untyped Function1 callbacks to RxJava's Single. Each overload casts the function to the
 * shape its operator needs and calls it inside a lambda. A callback of the wrong shape therefore
 * fails with ClassCastException only when it is invoked, not when the chain is built.
 */
package app.home

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import org.reactivestreams.Publisher

/*
 * HomeFragment subscribes its requests with the app's request callbacks, which are raw Java
 * Function1 lambdas (NoticeErrorHandler, NoticeResponseHandler, PendingRequestClearer,
 * HomeAdItemsHandler, RetryFlowableTransformer ...); these overloads take them as they are.
 */

@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.subscribeBy(onError: Function1<*, *>, onSuccess: Function1<*, *>): Disposable =
    subscribe({ (onSuccess as (T) -> Any?)(it) }, { (onError as (Throwable) -> Any?)(it) })

/**
 * The handler receives the Flowable of errors and returns the trigger publisher. Each item it
 * emits resubscribes the Single, while its completion or error ends the Single.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Single<T>.retryWhen(handler: Function1<*, *>): Single<T> =
    retryWhen { errors -> (handler as (Flowable<Throwable>) -> Publisher<*>)(errors) }
