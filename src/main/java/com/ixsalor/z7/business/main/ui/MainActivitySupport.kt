/*
 * Adapts MainActivity's untyped Rx helpers to RxJava's generic signatures through unchecked casts,
 * and reads nullable JSON strings. Because the casts are not checked, a handler of the wrong shape
 * fails only when the stream calls it.
 */
package com.ixsalor.z7.business.main.ui

import app.api.AdApi
import app.startup.ResultMapper
import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher
import java.util.concurrent.atomic.AtomicInteger

/** An information message's field as MainActivity reads it off the reply: a JSON null reads as null. */
internal fun JsonElement.asText(): String? = if (isJsonNull) null else asString

/**
 * MainActivity hands its retry stream to the request through the app's raw Rx adapters
 * (DelegatingConsumer, ResultMapper: raw Functions); these give them the types RxJava's retryWhen
 * and flatMap ask for.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T : Any> Single<T>.retryWhen(handler: Function<*, *>): Single<T> =
    retryWhen(handler as Function<Flowable<Throwable>, Publisher<*>>)

/**
 * The same unchecked cast as retryWhen above: a ResultMapper that is not a Function of Throwable
 * fails only when flatMap applies it.
 */
@Suppress("UNCHECKED_CAST")
internal fun Flowable<Throwable>.flatMap(mapper: ResultMapper): Flowable<Any> =
    flatMap(mapper as Function<Throwable, Publisher<Any>>)

/** One failed information request: retried after a pause while its counter allows (AdApi's retry rule). */
internal class CounterAction(private val counter: AtomicInteger) : (Throwable) -> Publisher<*> {
    // Every invocation passes the same counter, so AdApi.retryOrError sees the attempts counted so
    // far across all retries.
    override fun invoke(error: Throwable): Publisher<*> = AdApi.retryOrError(error, counter)
}
