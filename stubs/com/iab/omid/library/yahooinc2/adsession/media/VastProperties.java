// Stand-in for IAB Open Measurement's VastProperties (Yahoo partner build): skip offset in seconds,
// autoplay and position of a video ad.
package com.iab.omid.library.yahooinc2.adsession.media;

public final class VastProperties {
    public final float skipOffset;

    /**
     * Only skipOffset is kept in this stub; Open Measurement's VastProperties also keeps
     * skippable, autoPlay and position.
     */
    private VastProperties(boolean skippable, float skipOffset, boolean autoPlay, Position position) {
        this.skipOffset = skipOffset;
    }

    public static VastProperties createVastPropertiesForSkippableMedia(float skipOffset, boolean autoPlay, Position position) {
        return new VastProperties(true, skipOffset, autoPlay, position);
    }
}
