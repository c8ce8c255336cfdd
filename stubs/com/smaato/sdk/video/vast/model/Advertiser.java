// Stand-in for the Smaato SDK's VAST model Advertiser: the ad's <Advertiser>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Advertiser {
    public static final class Builder {
        /**
         * This setter keeps nothing, unlike the SDK builder.
         */
        public Builder setId(String id) {
            return this;
        }
    }
}
