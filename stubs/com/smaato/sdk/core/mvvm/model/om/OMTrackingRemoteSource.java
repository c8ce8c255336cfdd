// Stand-in for the Smaato SDK's OMTrackingRemoteSource: its lambdas that register an ad view
// with a viewability tracker and start tracking it.
package com.smaato.sdk.core.mvvm.model.om;

import android.view.View;

import com.smaato.sdk.core.openmeasurement.ViewabilityTracker;

public final class OMTrackingRemoteSource {
    private OMTrackingRemoteSource() {
    }

    public static void a(View view, ViewabilityTracker tracker) {
        tracker.registerAdView(view);
    }

    public static void b(View view, ViewabilityTracker tracker) {
        tracker.registerAdView(view);
        tracker.startTracking();
    }
}
