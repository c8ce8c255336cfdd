// Stand-in for the Smaato SDK's VAST VideoPlayer interface.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.Surface;

public interface VideoPlayer {
    interface OnVolumeChangeListener {
        void onVolumeChanged(float volume);
    }

    long getDuration();

    long getCurrentPositionMillis();

    float getCurrentVolume();

    void setVolume(float volume);

    void setSurface(Surface surface);

    void start();

    void pause();

    void stop();

    void release();
}
