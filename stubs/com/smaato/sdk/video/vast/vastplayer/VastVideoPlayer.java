// Stand-in for the Smaato SDK's VastVideoPlayer: the events it reports to its EventListener.
package com.smaato.sdk.video.vast.vastplayer;

public final class VastVideoPlayer {
    public interface EventListener {
        void onVideoImpression();

        void onCompanionShown();

        void onAdClick();

        void onMute();

        void onUnmute();

        void onSkipped();

        void onResumed();

        void onComplete();

        void onClose();
    }

    private VastVideoPlayer() {
    }
}
