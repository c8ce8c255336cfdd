/*
 * Handles a volume change in one of two ways, chosen by action. Action 0 reports the new volume to
 * a VideoPlayer's Open Measurement session and logs any failure. Any other value passes the volume
 * to a VideoController as a playback task that it executes. The target must match the action's
 * type or the cast fails.
 */
package ads.player;

import playback.PlaybackTask;
import video.VideoController;

public final class VolumeChangeRunnable implements Runnable {

    @Override
    public final void run() {
        switch(action){
           case 0:
            {
                VideoPlayer player = (VideoPlayer)target;
                float volume = value;
                // Without a measurement session the volume change is dropped without logging.
                if (player.mediaEvents != null) {
                    try {
                        player.mediaEvents.volumeChange(volume);
                        VideoPlayer.LOG.a("Fired OMSDK volume change event.");
                    } catch (Throwable t) {
                        VideoPlayer.LOG.d("Error occurred firing OMSDK volume change event.", t);
                    }
                }
                break;
            }
            default:
            {
                VideoController nativePlayer = (VideoController)target;
                float volume = value;
                nativePlayer.execute(new PlaybackTask(nativePlayer, volume, 1));
            }
        }
    }
    
    public final int action;
    public final Object target;
    public final float value;

    public VolumeChangeRunnable(Object target, float value, int action) {
        this.action = action;
        this.target = target;
        this.value = value;
    }
}
