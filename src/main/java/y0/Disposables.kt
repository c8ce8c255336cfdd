package y0

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo

/** Keeps the subscription in the composite, so it ends with the others (RxKotlin's addTo). */
fun Disposable.bindTo(compositeDisposable: CompositeDisposable): Disposable = addTo(compositeDisposable)
