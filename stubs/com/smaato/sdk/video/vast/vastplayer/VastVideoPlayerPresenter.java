// Stand-in for the Smaato SDK's VastVideoPlayerPresenter: the ad player view it drives.
package com.smaato.sdk.video.vast.vastplayer;

import android.view.View;

import com.smaato.sdk.video.vast.widget.VastVideoAdPlayerView;

public final class VastVideoPlayerPresenter {
    public static void b(VastVideoPlayerPresenter presenter, VastVideoAdPlayerView view) {
    }

    /** Shows the ad player. */
    public static void c(VastVideoAdPlayerView view) {
        view.setVisibility(View.VISIBLE);
    }

    /** Hides the ad player. */
    public static void d(VastVideoAdPlayerView view) {
        view.setVisibility(View.GONE);
    }
}
