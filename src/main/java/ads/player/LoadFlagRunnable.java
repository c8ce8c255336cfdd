package ads.player;

public final class LoadFlagRunnable implements Runnable {
    public void run() {
        // The load timer ran out: marks the load as timed out, so the timeout runnable reports -8.
        target.loadTimedOut = true;
    }

    public final DialogCallback target;

    public LoadFlagRunnable(DialogCallback target) {
        this.target = target;
    }
}
