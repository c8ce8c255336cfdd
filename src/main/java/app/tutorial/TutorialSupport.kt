/*
 * Small helpers for the tutorial: a retry function that defers to AdApi.retryOrError with a shared
 * counter, a flatMap overload that accepts an untyped Function, and an ad helper that returns a
 * handle with no ad.
 */
package app.tutorial

import adunits.AdLoadHandle
import app.api.AdApi
import app.base.BaseFragment
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.atomic.AtomicInteger

/** One failed reward request: retried after a pause while its counter allows (AdApi's retry rule). */
class CounterFunctionL(private val counter: AtomicInteger) : (Throwable) -> Publisher<*> {
    /**
     * The same AtomicInteger serves every call, so successive failures of one request advance one
     * count.
     */
    override fun invoke(error: Throwable): Publisher<*> = AdApi.retryOrError(error, counter)
}

/** The tutorial hands its retry rule to RxJava through the app's raw Rx adapter CallbackWrapper (a raw Function). */
@Suppress("UNCHECKED_CAST")
internal fun Flowable<Throwable>.flatMap(mapper: Function<*, *>): Flowable<Any> =
    flatMap(mapper as Function<Throwable, Publisher<Any>>)

/** The tutorial pages have no ad slot: their ad helper is a handle with no ad (its calls do nothing). */
fun BaseFragment.adHelper(): AdLoadHandle = AdLoadHandle()
