/*
 * Gives each subclass instance its own running HandlerThread and a Handler on its Looper;
 * subclasses supply process.
 */
package app.worker;

import android.os.Handler;
import android.os.HandlerThread;

import com.yahoo.ads.b0_2;

public abstract class HandlerThreadWorker {

    public static final b0_2 log = new b0_2(HandlerThreadWorker.class.getSimpleName());
    public HandlerThread thread;
    public final Handler handler;

    public HandlerThreadWorker() {
        if (b0_2.h(3)) {
            log.a("Creating new handler thread");
        }
        thread = new HandlerThread(HandlerThreadWorker.class.getName() + System.identityHashCode(this));
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive.
        thread.start();
        handler = new Handler(thread.getLooper());

    }
    public abstract void process( Object item);

}
