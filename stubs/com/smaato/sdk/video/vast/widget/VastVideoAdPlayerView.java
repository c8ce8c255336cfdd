// Stand-in for the Smaato SDK's VastVideoAdPlayerView: the video ad's frame with its progress
// indicator, shown or hidden on the main thread.
package com.smaato.sdk.video.vast.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.video.VideoRunnable;

public class VastVideoAdPlayerView extends FrameLayout {
    public final ProgressBar progressBar;
    final Handler handler = new Handler(Looper.getMainLooper());

    public VastVideoAdPlayerView(Context context) {
        super(context);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
    }

    public void showProgressIndicator(boolean show) {
        handler.post(new VideoRunnable(this, show, 0));
    }

    public static void c(VastVideoAdPlayerView view, boolean show) {
        view.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
