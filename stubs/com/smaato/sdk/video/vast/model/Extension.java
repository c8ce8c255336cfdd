// Stand-in for the Smaato SDK's VAST model Extension: one <Extension>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Extension {
    public static final class Builder {
        /**
         * These setters keep nothing and there is no build(), unlike the SDK builder.
         */
        public Builder setType(String type) {
            return this;
        }

        public Builder setContent(String content) {
            return this;
        }
    }
}
