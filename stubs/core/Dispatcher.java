// Stand-in for the Yahoo Mobile SDK's thread utilities (renamed into core.Dispatcher): posts to the
// main thread or runs on a background pool.
package core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class Dispatcher {
    static final Handler uiHandler = new Handler(Looper.getMainLooper());
    static final ExecutorService background = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "yas-background");
        t.setDaemon(true);
        return t;
    });

    private Dispatcher() {
    }

    public static void runOnUiThread(Runnable r) {
        uiHandler.post(r);
    }

    public static void runInBackground(Runnable r) {
        background.execute(r);
    }
}
