// Stand-in for the Smaato SDK's ViewabilityTracker (Open Measurement session of one ad view):
// records the view and the tracking events it was given.
package com.smaato.sdk.core.openmeasurement;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class ViewabilityTracker {
    public final List<String> events = new ArrayList<>();

    public void registerAdView(View view) {
    }

    public void startTracking() {
        events.add("start");
    }

    public void trackLoaded() {
        events.add("loaded");
    }

    public void stopTracking() {
        events.add("stop");
    }
}
