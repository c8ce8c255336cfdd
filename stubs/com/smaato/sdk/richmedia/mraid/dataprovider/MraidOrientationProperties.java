// Stand-in for the Smaato SDK's MraidOrientationProperties: the ad's orientation wishes.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidOrientationProperties {
    public static final MraidOrientationProperties DEFAULT = new MraidOrientationProperties(true, "none");

    public final boolean allowOrientationChange;
    /** "portrait", "landscape" or "none". */
    public final String forceOrientation;

    public MraidOrientationProperties(boolean allowOrientationChange, String forceOrientation) {
        this.allowOrientationChange = allowOrientationChange;
        this.forceOrientation = forceOrientation;
    }
}
