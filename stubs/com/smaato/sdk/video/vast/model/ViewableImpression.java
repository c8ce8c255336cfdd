// Stand-in for the Smaato SDK's VAST model ViewableImpression: the <ViewableImpression> beacons, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class ViewableImpression {
    public static final class Builder {
        /**
         * This setter keeps nothing, unlike the SDK builder.
         */
        public Builder setId(String id) {
            return this;
        }
    }
}
