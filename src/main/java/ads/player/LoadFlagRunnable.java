package ads.player;

public final class LoadFlagRunnable implements Runnable {
    public void run() {
        // The load timer ran out: loaded marks the load as timed out, so it is reported as -8.
        target.loaded = true;
    }

    public final DialogCallback target;

    public LoadFlagRunnable(DialogCallback target) {
        this.target = target;
    }
}
