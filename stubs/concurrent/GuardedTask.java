// Stand-in for the Yahoo Mobile SDK's safe runnable (renamed into concurrent): runs execute() and
// logs what it throws instead of letting it reach the thread.
package concurrent;

import com.yahoo.ads.b0_2;

public abstract class GuardedTask implements Runnable {
    static final b0_2 logger = new b0_2(GuardedTask.class.getSimpleName());

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable t) {
            logger.d("Error executing runnable", t);
        }
    }
}
