// Stand-in for the Smaato SDK's VastEvent: the tracking events of a linear creative.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    CREATIVE_VIEW, START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, MUTE, UNMUTE, PAUSE, RESUME, SKIP, CLOSE_LINEAR, PROGRESS;
}
