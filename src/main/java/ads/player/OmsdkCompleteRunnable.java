/*
 * Reports an Open Measurement media event for a VideoPlayer, chosen by action. Action 0 records a
 * click user interaction; any other value records completion and then ends playback. Each event is
 * sent only when the player has a media events session, and any failure is logged instead of
 * thrown.
 */
package ads.player;

import com.iab.omid.library.yahooinc2.adsession.media.InteractionType;

public final class OmsdkCompleteRunnable implements Runnable{

    @Override
    public final void run() {
        switch(action){
            case 0: 
                if (player.mediaEvents != null) {
                    try {
                        InteractionType interactionType = InteractionType.CLICK;
                        player.mediaEvents.adUserInteraction(interactionType);
                        VideoPlayer.LOG.a("Fired OMSDK user interaction event: " + interactionType);
                    } catch (Throwable t) {
                        VideoPlayer.LOG.d("Error occurred firing OMSDK user interaction event.", t);
                    }
                }
                break;
            default:
                VideoPlayer player = this.player;
                if (player.mediaEvents != null) {
                    try {
                        player.mediaEvents.complete();
                        VideoPlayer.LOG.a("Fired OMSDK complete event.");
                    } catch (Throwable t) {
                        VideoPlayer.LOG.d("Error occurred firing OMSDK complete event.", t);
                    }
                }
                // Playback is finished and the screen is allowed to sleep even with no measurement
                // session, or when the complete event failed.
                player.finishPlayback();
                player.setKeepScreenOn(false);                        
        }
    }

    public final int action;
    public final VideoPlayer player;

    public OmsdkCompleteRunnable(VideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
