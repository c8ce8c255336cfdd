// Stand-in for the Smaato SDK's VideoPlayerView: the video surface's view with its mute button.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.Surface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

public class VideoPlayerView extends FrameLayout {
    public b_2 presenter;
    public final ImageButton muteButton;
    public boolean muted;

    public VideoPlayerView(Context context) {
        super(context);
        muteButton = new ImageButton(context);
        addView(muteButton);
    }

    public void setVideoPlayerPresenter(b_2 presenter) {
        this.presenter = presenter;
    }

    public void changeMuteIcon(boolean muted) {
        this.muted = muted;
        muteButton.setSelected(muted);
    }

    /** The surface is ready: the presenter's player draws on it and starts. */
    public static void b(Surface surface, b_2 presenter) {
        presenter.a.setSurface(surface);
        presenter.a.start();
    }

    /** The surface is gone: the player pauses and lets go of it. */
    public static void d(Surface surface, b_2 presenter) {
        presenter.a.pause();
        presenter.a.setSurface(null);
    }

    /** The mute button: toggles the sound. */
    public static void l(VideoPlayerView view, View clicked) {
        if (view.presenter != null) {
            view.presenter.toggleMute();
        }
    }
}
