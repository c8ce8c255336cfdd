// Stand-in for the Yahoo Mobile SDK player's command (renamed into playback.PlaybackTask): kind 1
// sets the volume.
package playback;

import video.VideoController;

public final class PlaybackTask implements Runnable {
    public final VideoController controller;
    public final float value;
    public final int kind;

    public PlaybackTask(VideoController controller, float value, int kind) {
        this.controller = controller;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            controller.volume = Math.max(0f, Math.min(1f, value));
        }
    }
}
