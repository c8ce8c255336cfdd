package ads.player;

import android.view.View;

/**
 * This class represents click listener for disabled controls areas.
 */
public final class UnclickableClickListener implements View.OnClickListener {

    /**
     * Log clicks on regions that are not clickable.
     * @param v View which fired the click event.
     */
    @Override
    public final void onClick(View v) {
        // Consumes the click so it does not reach views underneath; it only logs.
        VideoPlayer.LOG.a("Clicked on an unclickable region.");
    }

    public static final UnclickableClickListener INSTANCE = new UnclickableClickListener();

}
