// Stand-in for the Smaato SDK's InterstitialAdActivity: shows the placeholder ad full screen with
// a close button and reports opened, impression, click and close.
package com.smaato.sdk.interstitial.view;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.interstitial.InterstitialAd;

import activity.orientation.ActivityOrientationChecks;
import activity.orientation.ParentOrientationSupplier;

public class InterstitialAdActivity extends Activity {
    public static final String EXTRA_SESSION = "smaato_interstitial_session";

    public InterstitialAd ad;
    public ImageButton closeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // an ad screen whose orientation is not fixed (nor its parent's) keeps the one it opened in
        if (!ActivityOrientationChecks.isOrientationFixed(getRequestedOrientation(), new ParentOrientationSupplier(this))) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
        ad = InterstitialAd.showing.get(getIntent().getStringExtra(EXTRA_SESSION));
        FrameLayout root = new FrameLayout(this);
        root.addView(new ImageAdContentView(this, null, v -> {
            if (ad != null) {
                ad.notifications.notifyClicked();
            }
        }));
        closeButton = new ImageButton(this);
        closeButton.setBackgroundColor(Color.DKGRAY);
        closeButton.setOnClickListener(v -> b(this, v));
        root.addView(closeButton, new FrameLayout.LayoutParams(96, 96));
        setContentView(root);
        a(this, Boolean.TRUE);
        if (ad != null) {
            ad.notifications.notifyOpened();
            ad.notifications.notifyImpression();
        }
    }

    /** Shows or hides the close button. */
    public static void a(InterstitialAdActivity activity, Boolean closeVisible) {
        activity.closeButton.setVisibility(closeVisible ? View.VISIBLE : View.GONE);
    }

    /** The close button: the ad closes. */
    public static void b(InterstitialAdActivity activity, View closeButton) {
        c(activity, Boolean.TRUE);
    }

    /** Finishes the activity when asked to, reporting the close once. */
    public static void c(InterstitialAdActivity activity, Boolean finish) {
        if (finish && !activity.isFinishing()) {
            if (activity.ad != null) {
                InterstitialAd.showing.remove(activity.ad.sessionId);
                activity.ad.notifications.notifyClosed();
            }
            activity.finish();
        }
    }
}
