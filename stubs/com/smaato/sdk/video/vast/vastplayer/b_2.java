// Stand-in for the Smaato SDK's video player presenter (obfuscated b): the player (a), its progress
// timer (e) and the view (g), joined to the app's merged player consumers.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

import com.smaato.sdk.core.util.Objects;

import java.lang.ref.WeakReference;
import java.util.Timer;

import app.dispatch.DelegatingConsumer;
import app.dispatch.MultiActionConsumer;
import app.dispatch2.ActionConsumer;
import app.dispatch2.ActionDispatcher;

public final class b_2 {
    /** The presenter's listener. */
    public interface a_2 {
        /** The video was clicked. */
        void a();

        /** The video completed. */
        void b();

        /** The video stopped for good. */
        void i();

        /** The video started, with its length and volume. */
        void f(long duration, float volume);

        void onVideoError();
    }

    public final VideoPlayer a;
    public Timer e;
    public WeakReference<VideoPlayerView> g = new WeakReference<>(null);
    public a_2 listener;

    public b_2(VideoPlayer player) {
        this.a = player;
    }

    public void attachView(VideoPlayerView view) {
        new DelegatingConsumer(this, 21).accept(view);
    }

    public void onSurfaceAvailable(Surface surface) {
        new MultiActionConsumer(surface, 23).accept(this);
        Objects.onNotNull(listener, new app.wiring.ActionConsumer(a, 21));
    }

    public void onSurfaceDestroyed(Surface surface) {
        new app.norrelia.AdEventConsumer(surface, 25).accept(this);
    }

    public void toggleMute() {
        ActionConsumer.vastVolumeToggle.accept(this);
        VideoPlayerView view = g.get();
        if (view != null) {
            view.changeMuteIcon(a.getCurrentVolume() == 0.0f);
        }
    }

    public void release() {
        ActionDispatcher.releaseVastPlayer.accept(this);
        Objects.onNotNull(listener, app.consumer.ActionConsumer.VAST_PLAYER_STOP);
    }
}
