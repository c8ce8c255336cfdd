// Stand-in for the Smaato SDK's video player host view (renamed into player): keeps the screen on
// while the video plays.
package player;

import android.content.Context;
import android.widget.FrameLayout;

public class VideoPlayerHost extends FrameLayout {
    public VideoPlayerHost(Context context) {
        super(context);
    }

    public static void updateState(VideoPlayerHost host, boolean playing) {
        host.setKeepScreenOn(playing);
    }
}
