// Stand-in for the Smaato SDK's VAST model MediaFile: one <MediaFile>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class MediaFile {
    public static final class Builder {
        /**
         * These setters keep nothing, unlike the SDK builder.
         */
        public Builder setUrl(String url) {
            return this;
        }

        public Builder setDelivery(Delivery delivery) {
            return this;
        }
    }
}
