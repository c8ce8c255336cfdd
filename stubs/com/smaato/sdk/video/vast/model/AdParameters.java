// Stand-in for the Smaato SDK's VAST model AdParameters: a creative's <AdParameters>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class AdParameters {
    public static final class Builder {
        /**
         * These setters keep nothing and there is no build(), unlike the SDK builder.
         */
        public Builder setParameters(String parameters) {
            return this;
        }

        public Builder setXmlEncoded(Boolean xmlEncoded) {
            return this;
        }
    }
}
