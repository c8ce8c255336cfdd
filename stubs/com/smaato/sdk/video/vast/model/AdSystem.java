// Stand-in for the Smaato SDK's VAST model AdSystem: the <AdSystem> that served the ad, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class AdSystem {
    public static final class Builder {
        /**
         * These setters keep nothing and there is no build(), unlike the SDK builder.
         */
        public Builder setServerName(String serverName) {
            return this;
        }

        public Builder setVersion(String version) {
            return this;
        }
    }
}
