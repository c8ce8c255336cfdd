// Stand-in for the Smaato SDK's VAST model InLine: an <InLine> ad, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class InLine {
    public final String adTitle;
    public final String adServingId;

    InLine(Builder b) {
        this.adTitle = b.adTitle;
        this.adServingId = b.adServingId;
    }

    public static final class Builder {
        String adTitle;
        String adServingId;

        public Builder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        /**
         * The description is dropped here; the SDK builder keeps it on the InLine.
         */
        public Builder setDescription(String description) {
            return this;
        }

        public Builder setAdServingId(String adServingId) {
            this.adServingId = adServingId;
            return this;
        }

        public InLine build() {
            return new InLine(this);
        }
    }
}
