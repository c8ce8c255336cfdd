package app.redeem

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver

/** A running request (what RequestBinder.bind returns), under the name some screens use. */
typealias RedeemPresenter = ConsumerSingleObserver<*>
