// Stand-in for the Smaato SDK's VAST model Creative: one <Creative>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Creative {
    public static final class Builder {
        /**
         * These setters keep nothing and there is no build(), unlike the SDK builder.
         */
        public Builder setId(String id) {
            return this;
        }

        public Builder setSequence(Integer sequence) {
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            return this;
        }
    }
}
