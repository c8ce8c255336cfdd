/*
 * Runnable that sets a ClickableIconView to visible, undoing the INVISIBLE state its constructor
 * sets when the offset is positive.
 */
package ads.player;

import android.view.View;

public final class FrameShowRunnable implements Runnable {
    @Override 
    public final void run() {
        frame.setVisibility(View.VISIBLE);
    }

    public final ClickableIconView frame;
    
    public FrameShowRunnable(ClickableIconView frame) {
        this.frame = frame;
    }
}
