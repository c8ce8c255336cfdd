// Stand-in for the Smaato SDK's VAST model Companion: one companion ad, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Companion {
    public static final class Builder {
        /**
         * This setter keeps nothing, unlike the SDK builder.
         */
        public Builder setApiFramework(String apiFramework) {
            return this;
        }
    }
}
