// Stand-in for the Smaato SDK's VAST model Verification: an ad <Verification>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Verification {
    public static final class Builder {
        /**
         * These setters keep nothing, unlike the SDK builder.
         */
        public Builder setVendor(String vendor) {
            return this;
        }

        public Builder setVerificationParameters(String verificationParameters) {
            return this;
        }
    }
}
