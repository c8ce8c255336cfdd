package app.presentation

// The app's classes under the package some screens import them from.

typealias RedeemPresenter = io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver<*>
