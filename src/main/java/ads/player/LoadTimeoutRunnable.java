package ads.player;

import com.yahoo.ads.interstitialvastadapter.a_2;

public final class LoadTimeoutRunnable implements Runnable {
    public void run() {
        DialogCallback target = owner.outer.dialogCallback;
        // When the load did not time out, the load timer is stopped and the result passed on;
        // otherwise a load-timed-out error with code -8 is reported.
        if (!target.loaded) {
            if (target.loadTimer != null) {
                DialogCallback.LOG.a("Stopping load timer");
                DialogCallback.HANDLER.removeCallbacks(target.loadTimer);
                target.loadTimer = null;
            }

            // A non-null response is an error, so the dialog is released before reporting it.
            if (response != null) {
                owner.outer.dialogCallback.release();
            }
            ((a_2.a) owner.outer.callback).a(response);
        } else {
            ((a_2.a) owner.outer.callback).a(new com.yahoo.ads.u(DialogCallback.ERROR_DOMAIN, "load timed out", -8));
        }
    }

    public final LoadTimeoutHandler owner;

    public final com.yahoo.ads.u response;

    public LoadTimeoutRunnable(LoadTimeoutHandler owner, com.yahoo.ads.u response) {
        this.owner = owner;
        this.response = response;
    }
}
