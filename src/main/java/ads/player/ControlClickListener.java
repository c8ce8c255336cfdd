package ads.player;

import android.view.View;

/**
 * This class represents the click listener for the buttons of a VideoPlayer.
 */
public final class ControlClickListener implements View.OnClickListener {

    /**
     * Perform click procedure
     * @param v View which fired the click event.
     */
    @Override
    public final void onClick(View v) {
        switch(action) {
            case 0:
            {
                VideoPlayer player = this.player;
                player.resetPlayback();

                // Playback is reset before state and controls change, so the replay starts from
                // the beginning.
                player.state = 1;
                player.updateControls();

                player.replayButton.setVisibility(View.GONE);
                player.skipButton.setVisibility(View.VISIBLE);

                player.endCardView.setVisibility(View.GONE);
                player.videoContainer.setVisibility(View.VISIBLE);

                // The AdChoices timing is cleared so its countdown restarts with the replayed
                // video.
                AdChoicesView controls = player.adChoicesView;
                controls.reset();
                controls.elapsedTime = 0;
                controls.startTime = 0;
                controls.state = AdChoicesView.State.READY;

                player.mediaPlayer.w();
                return;
            }
            // Every action other than 0 closes the player.
            default :
                VideoPlayer.onCloseClicked(player);
        }
    }

    // selects which button this listener handles
    public final int action;
    
    public final VideoPlayer player;
    
    /**
     * Create a new click listener for the player's buttons.
     * 
     * @param player VideoPlayer whose buttons this listener will coordinate.
     * @param action Which button this listener handles.
     */
    public ControlClickListener(VideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
