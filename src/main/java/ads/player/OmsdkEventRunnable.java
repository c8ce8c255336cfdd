/*
 * Runs one of three player steps, chosen by action. Action 0 refreshes the layout and action 1
 * reports a pause to Open Measurement. Any other value computes the skip delay, reports the loaded
 * event with skip properties, and then completes the player's load with no error.
 */
package ads.player;

import com.iab.omid.library.yahooinc2.adsession.media.Position;
import com.iab.omid.library.yahooinc2.adsession.media.VastProperties;

public final class OmsdkEventRunnable implements Runnable{

    @Override
    public final void run() {
        switch(action){
            case 0:
            {
                VideoPlayer player = this.player;
                player.updateLayout();
                break;
            }
            case 1:
                if(player.mediaEvents != null) {
                    try {
                        player.mediaEvents.pause();
                        VideoPlayer.LOG.a("Fired OMSDK pause event.");
                    } catch (Throwable t) {
                        VideoPlayer.LOG.d("Error occurred firing OMSDK pause event.", t);
                    }
                }
                break;
            default:
                VideoPlayer player = this.player;
                // Math.max turns the -1 default, or any negative result, into a skip delay of 0.
                player.skipDelay = Math.max(0, VideoPlayer.getIntOrDefault(
                    player.ad.linearAd.skipOffset, 
                    VideoPlayer.keyOf(player.ad.linearAd.duration),
                    -1
                ));
                if (player.mediaEvents != null) {
                    try {
                        // The skip offset in milliseconds is divided by 1000 to give seconds, so
                        // 5000 becomes 5.0.
                        VastProperties props = VastProperties.createVastPropertiesForSkippableMedia((float)player.effectiveSkipOffset(player.getDuration())/1000.0f, true, Position.STANDALONE);
                        player.adEvents.loaded(props);
                        VideoPlayer.LOG.a( "Fired OMSDK loaded event." );
                    }catch (Throwable t){
                        VideoPlayer.LOG.d("Error recording load event with OMSDK.", t);
                    }
                }
                
                // Load completion is reported with no error even when the measurement event failed
                // or there was no session.
                player.onLoadComplete(null);
                
                break;
        }
    }

    public final int action;
    public final VideoPlayer player;

    public OmsdkEventRunnable(VideoPlayer player, int action) {
        this.action = action;
        this.player = player;
    }
}
