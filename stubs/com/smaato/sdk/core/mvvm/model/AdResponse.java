// Stand-in for the Smaato SDK's AdResponse: the ad delivered for a request. Without an ad server
// it is a plain placeholder of the asked size.
package com.smaato.sdk.core.mvvm.model;

public final class AdResponse {
    public final AdRequest request;
    public final int width;
    public final int height;
    public final long expiresAt;

    public AdResponse(AdRequest request, int width, int height, long expiresAt) {
        this.request = request;
        this.width = width;
        this.height = height;
        this.expiresAt = expiresAt;
    }
}
