// Stand-in for the Smaato SDK's InterstitialRequestError: why an ad space got no ad.
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
    public final InterstitialError error;
    public final String publisherId;
    public final String adSpaceId;

    public InterstitialRequestError(InterstitialError error, String publisherId, String adSpaceId) {
        this.error = error;
        this.publisherId = publisherId;
        this.adSpaceId = adSpaceId;
    }
}
