package ads.player;

public final class LoadFlagRunnable implements Runnable {
    public void run() {
        // Marks loading as finished, which changes how the timeout runnable reports.
        target.loaded = true;
    }

    public final DialogCallback target;

    public LoadFlagRunnable(DialogCallback target) {
        this.target = target;
    }
}
