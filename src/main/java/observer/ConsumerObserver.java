package observer;

import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observers.DisposableObserver;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * Observes a stream with one consumer for its items; disposing it ends the subscription. A stream
 * error, or an error thrown by the consumer, goes to RxJavaPlugins.
 */
public final class ConsumerObserver<T> extends DisposableObserver<T> {
    final Consumer<? super T> consumer;

    public ConsumerObserver(Consumer<? super T> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onNext(T value) {
        if (isDisposed()) {
            return;
        }
        try {
            consumer.accept(value);
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            dispose();
            onError(e);
        }
    }

    @Override
    public void onError(Throwable e) {
        dispose();
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }

    @Override
    public void onComplete() {
        dispose();
    }
}
