/*
 * Tells the owning view's listener that the ad navigated, queued by ClickableIconView when it
 * opens a non-blank click-through URL.
 */
package ads.player;

public final class ListenerCallRunnable implements Runnable {
    @Override 
    public final void run() {
        VideoPlayer.InteractionListener tempListener = owner.listener;
        if (tempListener != null) {
            tempListener.onAdNavigate();
        }
    }

    public final BaseImageView owner;
    
    public ListenerCallRunnable(BaseImageView owner) {
        this.owner = owner;
    }
}
