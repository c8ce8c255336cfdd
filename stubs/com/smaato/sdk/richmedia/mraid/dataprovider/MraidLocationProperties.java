// Stand-in for the Smaato SDK's MraidLocationProperties: the device location shared with the ad.
package com.smaato.sdk.richmedia.mraid.dataprovider;

public final class MraidLocationProperties {
    public final double latitude;
    public final double longitude;

    public MraidLocationProperties(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
