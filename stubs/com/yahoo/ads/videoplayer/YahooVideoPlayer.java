// Stand-in for the Yahoo Mobile SDK's video player: a clock that plays through the video's length
// on the main thread (nothing is decoded), telling its listeners (d, held weakly) the position and
// the end; volume changes go through its command thread.
package com.yahoo.ads.videoplayer;

import android.os.Handler;
import android.os.Looper;

import com.yahoo.ads.k0_2;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import ads.player.CountdownRunnable;
import ads.player.VolumeChangeRunnable;
import video.VideoController;

public final class YahooVideoPlayer implements k0_2 {
    static final int TICK_MS = 250;

    public final Set<WeakReference<k0_2.a_2>> d = new CopyOnWriteArraySet<>();
    public final VideoController controller = new VideoController();
    final Handler handler = new Handler(Looper.getMainLooper());
    public final int duration;
    int position;
    boolean playing;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!playing) {
                return;
            }
            // Unlike the SDK's player, which follows the decoded video, position here moves in
            // whole 250 ms steps while playing; e.g. duration 1000 gives k(250), k(500), k(750),
            // then the end is posted without a k(1000).
            position = Math.min(duration, position + TICK_MS);
            if (position >= duration) {
                playing = false;
                handler.post(new CountdownRunnable(YahooVideoPlayer.this, duration, 1));
                return;
            }
            for (WeakReference<k0_2.a_2> ref : d) {
                k0_2.a_2 l = ref.get();
                if (l != null) {
                    l.k(position);
                }
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public YahooVideoPlayer(int durationMs) {
        this.duration = durationMs;
    }

    @Override
    public int getDuration() {
        return duration;
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public void play() {
        if (!playing && position < duration) {
            playing = true;
            handler.postDelayed(tick, TICK_MS);
        }
    }

    @Override
    public void pause() {
        playing = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public void w() {
        pause();
        position = 0;
        play();
    }

    @Override
    public void setVolume(float volume) {
        new VolumeChangeRunnable(controller, volume, 1).run();
    }

    @Override
    public float getVolume() {
        return controller.volume;
    }

    @Override
    public void addListener(k0_2.a_2 listener) {
        d.add(new WeakReference<>(listener));
    }
}
