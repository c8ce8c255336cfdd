// Stand-in for the Smaato SDK's VAST model CompanionAds: a creative's <CompanionAds>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class CompanionAds {
    public enum Required {
        ALL, ANY, NONE
    }

    public static final class Builder {
        /**
         * This setter keeps nothing, unlike the SDK builder.
         */
        public Builder setRequired(Required required) {
            return this;
        }
    }
}
