// Stand-in for the Smaato SDK's VideoPlayerView: the video surface's view with its mute button. Its
// surface's life is reported to the presenter through the app's surface consumers, and the screen
// stays on while the player has a surface.
package com.smaato.sdk.video.vast.vastplayer;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.widget.VastSurfaceHolder;

import app.dispatch.DelegatingConsumer;
import app.dispatch.MultiActionConsumer;
import app.video.SurfaceChangeConsumer;
import app.video.VideoRunnable;
import player.VideoPlayerHost;

public class VideoPlayerView extends VideoPlayerHost implements SurfaceHolder.Callback {
    public b_2 presenter;
    public final SurfaceView surfaceView;
    public final ImageButton muteButton;
    public boolean muted;

    final VastSurfaceHolder.OnSurfaceAvailableListener onAvailable = (s, w, h) -> {
        if (presenter != null) {
            presenter.onSurfaceAvailable(s);
        }
        post(new VideoRunnable(this, true, 1));
    };
    final VastSurfaceHolder.OnSurfaceChangedListener onChanged = (s, w, h) -> {
    };
    final VastSurfaceHolder.OnSurfaceDestroyedListener onDestroyed = s -> {
        if (presenter != null) {
            presenter.onSurfaceDestroyed(s);
        }
        post(new VideoRunnable(this, false, 1));
    };

    public VideoPlayerView(Context context) {
        super(context);
        surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(this);
        addView(surfaceView);
        muteButton = new ImageButton(context);
        muteButton.setOnClickListener(v -> l(this, v));
        addView(muteButton);
    }

    public void setVideoPlayerPresenter(b_2 presenter) {
        this.presenter = presenter;
    }

    public void changeMuteIcon(boolean muted) {
        this.muted = muted;
        muteButton.setSelected(muted);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Objects.onNotNull(onAvailable, new DelegatingConsumer(holder, 22));
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        Objects.onNotNull(onChanged, new SurfaceChangeConsumer(holder, width, height));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        Objects.onNotNull(onDestroyed, new MultiActionConsumer(holder, 24));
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
