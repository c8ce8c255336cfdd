// Stand-in for the Smaato SDK's SystemMediaPlayer: a player that keeps its state (no media is
// decoded here) and tells its listener of volume changes.
package com.smaato.sdk.video.vast.vastplayer.system;

import android.os.SystemClock;
import android.view.Surface;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.video.vast.vastplayer.VideoPlayer;

import app.dispatch.DispatchConsumer;

public final class SystemMediaPlayer implements VideoPlayer {
    public final long duration;
    public float volume = 1.0f;
    public boolean playing;
    public boolean released;
    long startedAt;
    long position;
    public VideoPlayer.OnVolumeChangeListener onVolumeChangeListener;

    public SystemMediaPlayer(long durationMs) {
        this.duration = durationMs;
    }

    public static void a(SystemMediaPlayer player, VideoPlayer.OnVolumeChangeListener listener) {
        listener.onVolumeChanged(player.volume);
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public long getCurrentPositionMillis() {
        long p = playing ? position + SystemClock.uptimeMillis() - startedAt : position;
        return Math.min(p, duration);
    }

    @Override
    public float getCurrentVolume() {
        return volume;
    }

    @Override
    public void setVolume(float volume) {
        this.volume = Math.max(0f, Math.min(1f, volume));
        Objects.onNotNull(onVolumeChangeListener, new DispatchConsumer(this, 28));
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void start() {
        if (!playing && !released) {
            playing = true;
            startedAt = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void pause() {
        if (playing) {
            position = getCurrentPositionMillis();
            playing = false;
        }
    }

    @Override
    public void stop() {
        pause();
        position = 0;
    }

    @Override
    public void release() {
        stop();
        released = true;
    }
}
