// Stand-in for the Smaato SDK's AnimationHelper: hides a VAST element with a fade.
package com.smaato.sdk.video.utils;

import android.view.View;

import com.smaato.sdk.video.vast.widget.element.VastElementView;

public final class AnimationHelper {
    public long durationMs;

    public void hideWithAnim(VastElementView view) {
        view.animate().alpha(0f).setDuration(durationMs).withEndAction(() -> view.setVisibility(View.GONE)).start();
    }
}
