/*
 * Defers a call with a captured target and flag: kind 0 passes them to VastVideoAdPlayerView.c,
 * and any other kind passes them to VideoPlayerHost.updateState.
 */
package app.video;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

import player.VideoPlayerHost;

public final class VideoRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final boolean flag;

    @Override
    public final void run() {
        switch (kind) {
            case  0: VastVideoAdPlayerView.c((VastVideoAdPlayerView) target, flag); break;
            default: VideoPlayerHost.updateState((VideoPlayerHost) target, flag);
        }
    }

    /**
     * Arguments come in target, flag, kind order, unlike the field order.
     */
    public VideoRunnable(Object target, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
    }
}
