// Stand-in for the Smaato SDK's InterstitialRequestError: why an ad space got no ad.
package com.smaato.sdk.interstitial;

public final class InterstitialRequestError {
    public final String adSpaceId;

    /**
     * The error and publisher id are dropped in this stub, unlike the Smaato SDK's
     * InterstitialRequestError, which keeps both and returns them from its getters.
     */
    public InterstitialRequestError(InterstitialError error, String publisherId, String adSpaceId) {
        this.adSpaceId = adSpaceId;
    }
}
