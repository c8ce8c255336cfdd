// Stand-in for androidx.work:work-runtime's Worker (an AAR, not served as a jar).
package androidx.work;

import android.content.Context;

import androidx.annotation.NonNull;

/** Work done synchronously by doWork on a background thread. */
public abstract class Worker extends ListenableWorker {
    public Worker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    public abstract Result doWork();
}
