/*
 * Reports an ad interaction to the owning image view's listener; ClickableIconView queues it in
 * the background on each click.
 */
package ads.player;

public final class InteractionClickRunnable implements Runnable {
    /**
     * Notify the interaction listener that the view was clicked.
     */
    @Override
    public final void run() {
        // Reading the field once into a local keeps the null check and the call on the same
        // listener.
        VideoPlayer.InteractionListener tempListener = owner.listener;
        if (tempListener != null) {
            tempListener.onAdInteracted();
        }
    }

    public final BaseImageView owner;

    public InteractionClickRunnable(BaseImageView owner) {
        this.owner = owner;
    }
}
