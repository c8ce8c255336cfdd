// Stand-in for androidx.work:work-runtime's ListenableWorker (an AAR, not served as a jar).
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;

/** A unit of background work; its outcome is a Result. */
public abstract class ListenableWorker {
    private final Context appContext;
    private final WorkerParameters workerParams;

    public ListenableWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        this.appContext = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        this.workerParams = workerParams;
    }

    @NonNull
    public final Context getApplicationContext() {
        return appContext;
    }

    @NonNull
    public final WorkerParameters getWorkerParameters() {
        return workerParams;
    }

    /** How a run of the work ended: done, failed for good, or to be tried again. */
    public abstract static class Result {
        Result() {
        }

        @NonNull
        public static Result success() {
            return new Success();
        }

        @NonNull
        public static Result failure() {
            return new Failure();
        }

        @NonNull
        public static Result retry() {
            return new Retry();
        }

        /** Results are equal when they are of the same kind. */
        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass();
        }

        @Override
        public int hashCode() {
            return getClass().hashCode();
        }

        @NonNull
        @Override
        public String toString() {
            return getClass().getSimpleName();
        }

        public static final class Success extends Result {
        }

        public static final class Failure extends Result {
        }

        public static final class Retry extends Result {
        }
    }
}
