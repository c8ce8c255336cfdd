// Stand-in for the Smaato SDK's VAST model UniversalAdId: the <UniversalAdId>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class UniversalAdId {
    public static final class Builder {
        /**
         * These setters keep nothing, unlike the SDK builder.
         */
        public Builder setIdRegistry(String idRegistry) {
            return this;
        }

        public Builder setIdValue(String idValue) {
            return this;
        }

        public Builder setValue(String value) {
            return this;
        }
    }
}
