/*
 * Runnable that makes an AdChoicesView visible when run.
 */
package ads.player;

import android.view.View;

public final class ViewShowRunnable implements Runnable {
    @Override 
    public final void run() {
        view.setVisibility(View.VISIBLE);
    }

    public final AdChoicesView view;
    
    public ViewShowRunnable(AdChoicesView view) {
        this.view = view;
    }
}
