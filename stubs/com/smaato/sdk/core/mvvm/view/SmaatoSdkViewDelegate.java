// Stand-in for the Smaato SDK's SmaatoSdkViewDelegate: counts an ad view's impression and clicks.
package com.smaato.sdk.core.mvvm.view;

import android.view.View;

import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.ui.AdContentView;

public final class SmaatoSdkViewDelegate {
    public boolean impressed;
    public int clicks;

    /** Shows or hides the content view. */
    public static void a(SmaatoSdkViewDelegate delegate, AdContentView view, Boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** A click on the ad. */
    public static void b(SmaatoSdkViewDelegate delegate, View clicked) {
        delegate.clicks++;
    }

    /** Counts the impression once and runs the impression action. */
    public static void c(SmaatoSdkViewDelegate delegate, ImpressionCountingType type, Runnable onImpression, AdContentView view) {
        if (!delegate.impressed) {
            delegate.impressed = true;
            onImpression.run();
        }
    }
}
