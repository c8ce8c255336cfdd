// Stand-in for the Smaato SDK's VAST model Icon: one industry <Icon>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Icon {
    public static final class Builder {
        /**
         * These setters keep nothing, unlike the SDK builder.
         */
        public Builder setYPosition(String yPosition) {
            return this;
        }

        public Builder setDuration(String duration) {
            return this;
        }
    }
}
