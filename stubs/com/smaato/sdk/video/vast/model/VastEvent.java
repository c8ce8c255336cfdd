// Stand-in for the Smaato SDK's VastEvent: the tracking events of a linear creative.
package com.smaato.sdk.video.vast.model;

public enum VastEvent {
    CREATIVE_VIEW, START, FIRST_QUARTILE, MIDPOINT, THIRD_QUARTILE, COMPLETE, MUTE, UNMUTE, PAUSE, RESUME, SKIP, CLOSE_LINEAR, PROGRESS;

    /** The event for a tracking element's event attribute, or null. */
    public static VastEvent parse(String name) {
        if (name == null) {
            return null;
        }
        String key = name.replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(java.util.Locale.ROOT);
        for (VastEvent e : values()) {
            if (e.name().equals(key)) {
                return e;
            }
        }
        return null;
    }
}
