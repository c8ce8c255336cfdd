// Stand-in for the Smaato SDK's VastEventTrackerCreator: its lambda that queues a tracking URL.
package com.smaato.sdk.video.vast.tracking;

import com.smaato.sdk.video.vast.model.Tracking;

import java.util.LinkedList;

public final class VastEventTrackerCreator {
    private VastEventTrackerCreator() {
    }

    public static void a(Tracking tracking, LinkedList urls) {
        if (tracking.url != null && !tracking.url.isEmpty()) {
            urls.add(tracking.url);
        }
    }
}
