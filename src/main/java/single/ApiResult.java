/*
 * Turns a callback-style request into an RxJava Single. On each subscription, subscribeActual
 * creates an ApiCallback and hands it to the observer as its Disposable before the source runs,
 * then passes the same object to the source as its emitter. One done flag is shared by success,
 * error and dispose, so whichever comes first wins and every path releases the resource the source
 * registered. A source that throws is turned into an error on the same callback.
 */
package single;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.Exceptions;
import io.reactivex.rxjava3.functions.Cancellable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * A request as a Single: each subscriber runs the source once with its own ApiCallback, through
 * which the source answers with one reply or one error.
 */
public final class ApiResult<T> extends Single<T> {
    /**
     * The source is run again for every subscriber, and nothing is cached between subscriptions.
     */
    final SingleOnSubscribe<T> source;

    public ApiResult(SingleOnSubscribe<T> source) {
        if (source == null) {
            throw new NullPointerException("source is null");
        }
        this.source = source;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        ApiCallback<T> callback = new ApiCallback<>(observer);
        // onSubscribe is called before the source runs, so the subscriber can dispose even while
        // the source is still starting.
        observer.onSubscribe(callback);
        try {
            source.subscribe(callback);
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown rather than delivered.
            Exceptions.throwIfFatal(e);
            // If an outcome was already delivered, this throw goes to RxJavaPlugins through
            // onError.
            callback.onError(e);
        }
    }

    /**
     * Delivers at most one outcome; after it, or after the subscriber disposes, later calls are
     * dropped (a late error goes to RxJavaPlugins). The resource set on it is disposed with it.
     */
    public static final class ApiCallback<T> implements SingleEmitter<T>, Disposable {
        final SingleObserver<? super T> downstream;
        /**
         * The flag is set by the first of success, error or dispose and is never reset, so it also
         * answers isDisposed.
         */
        final AtomicBoolean done = new AtomicBoolean();
        /**
         * Holds the resource the source registered; it is null when none was set or once it has
         * been released.
         */
        final AtomicReference<Disposable> resource = new AtomicReference<>();

        ApiCallback(SingleObserver<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSuccess(T value) {
            // Only the first caller gets through, so a second onSuccess or one after dispose is
            // dropped silently, unlike a late error.
            if (done.compareAndSet(false, true)) {
                try {
                    // A null value becomes an error for the subscriber and still counts as the one
                    // outcome.
                    if (value == null) {
                        downstream.onError(new NullPointerException("onSuccess called with a null value."));
                    } else {
                        downstream.onSuccess(value);
                    }
                } finally {
                    // The finally block releases the resource even when the subscriber's callback
                    // throws.
                    releaseResource();
                }
            }
        }

        @Override
        public void onError(Throwable error) {
            if (!tryOnError(error)) {
                RxJavaPlugins.onError(error);
            }
        }

        @Override
        public boolean tryOnError(Throwable error) {
            // A null error is replaced, so the subscriber always receives a Throwable.
            if (error == null) {
                error = new NullPointerException("onError called with a null Throwable.");
            }
            if (done.compareAndSet(false, true)) {
                try {
                    downstream.onError(error);
                } finally {
                    releaseResource();
                }
                // True tells onError that the error was delivered. False means it was dropped, and
                // the caller decides where it goes.
                return true;
            }
            return false;
        }

        @Override
        public void setDisposable(Disposable d) {
            // Setting a new resource disposes the one it replaces at once.
            Disposable old = resource.getAndSet(d);
            if (old != null) {
                old.dispose();
            }
            // The check runs after the swap, so a resource set after the outcome or after dispose
            // is disposed right away rather than left open.
            if (done.get()) {
                releaseResource();
            }
        }

        @Override
        public void setCancellable(Cancellable c) {
            // A Cancellable is wrapped so that it follows the same replace and release rules as a
            // Disposable.
            setDisposable(Disposable.fromAction(c::cancel));
        }

        @Override
        public void dispose() {
            // Disposing after an outcome does nothing more, since the resource was already
            // released at that point.
            if (done.compareAndSet(false, true)) {
                releaseResource();
            }
        }

        @Override
        public boolean isDisposed() {
            return done.get();
        }

        private void releaseResource() {
            // getAndSet(null) makes sure each resource is disposed at most once, even if release
            // runs on two threads.
            Disposable d = resource.getAndSet(null);
            if (d != null) {
                d.dispose();
            }
        }
    }
}
