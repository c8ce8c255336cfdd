// Stand-in for the Smaato SDK's VAST model AdParameters: a creative's <AdParameters>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class AdParameters {
    public final String parameters;
    public final Boolean xmlEncoded;

    AdParameters(Builder b) {
        this.parameters = b.parameters;
        this.xmlEncoded = b.xmlEncoded;
    }

    public static final class Builder {
        String parameters;
        Boolean xmlEncoded;

        public Builder setParameters(String parameters) {
            this.parameters = parameters;
            return this;
        }

        public Builder setXmlEncoded(Boolean xmlEncoded) {
            this.xmlEncoded = xmlEncoded;
            return this;
        }

        public AdParameters build() {
            return new AdParameters(this);
        }
    }
}
