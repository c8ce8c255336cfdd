// Stand-in for RxAndroid's AndroidSchedulers: mainThread() runs work on the main Looper, each task
// posted (after its delay) through a Handler; disposing a task removes it from the queue.
package io.reactivex.rxjava3.android.schedulers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class AndroidSchedulers {
    private static Scheduler mainThread;

    private AndroidSchedulers() {
    }

    public static synchronized Scheduler mainThread() {
        Looper main = Looper.getMainLooper();
        // A new scheduler is built whenever the main Looper differs from the cached handler's.
        // RxAndroid keeps one scheduler and passes it through RxAndroidPlugins, which is never
        // called here.
        if (mainThread == null || ((HandlerScheduler) mainThread).handler.getLooper() != main) {
            mainThread = new HandlerScheduler(new Handler(main));
        }
        return mainThread;
    }

    static final class HandlerScheduler extends Scheduler {
        final Handler handler;

        HandlerScheduler(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Worker createWorker() {
            return new HandlerWorker(handler);
        }
    }

    static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (disposed) {
                return Disposable.disposed();
            }
            ScheduledRunnable scheduled = new ScheduledRunnable(handler, RxJavaPlugins.onSchedule(run));
            // The message stays synchronous, so a sync barrier can hold it back, while RxAndroid 3
            // marks its main-thread messages asynchronous.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this;
            handler.sendMessageDelayed(message, Math.max(0L, unit.toMillis(delay)));
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposable.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable delegate;
        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            try {
                delegate.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public void dispose() {
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
