package ads.player;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * This class abstracts a basic image view.
 */
public abstract class BaseImageView extends AppCompatImageView {
    /**
     * Overriding only constructor
     * 
     * @param context Context in which to create this object
     */
    public BaseImageView(Context context) {
        super(context);
    }

    /**
     * Set an interaction listener.
     * 
     * @param listener A listener which will be fired when this view
     *        is clicked.
     */
    public void setInteractionListener(VideoPlayer.InteractionListener listener) {
        // Null is allowed; the click runnables check for it before calling.
        this.listener = listener;
    }

    /**
     * Written on the UI thread and read from background runnables, so callers take a local copy
     * first.
     */
    public VideoPlayer.InteractionListener listener;
}
