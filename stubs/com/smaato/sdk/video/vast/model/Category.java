// Stand-in for the Smaato SDK's VAST model Category: an ad <Category>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Category {
    public static final class Builder {
        /**
         * This setter keeps nothing, unlike the SDK builder.
         */
        public Builder setCategoryCode(String categoryCode) {
            return this;
        }
    }
}
