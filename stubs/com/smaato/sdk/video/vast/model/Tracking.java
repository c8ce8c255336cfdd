// Stand-in for the Smaato SDK's VAST model Tracking: one <Tracking> event URL, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public String url;

    public static final class Builder {
        /**
         * Setters keep nothing here; the SDK builder keeps them.
         */
        public Builder setUrl(String url) {
            return this;
        }

        public Builder setVastEvent(VastEvent vastEvent) {
            return this;
        }

        public Builder setOffset(String offset) {
            return this;
        }
    }
}
