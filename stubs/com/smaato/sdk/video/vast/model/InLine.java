// Stand-in for the Smaato SDK's VAST model InLine: an <InLine> ad, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class InLine {
    public final String adTitle;
    public final String description;
    public final String adServingId;
    public final AdSystem adSystem;
    public final java.util.List<Creative> creatives;

    InLine(Builder b) {
        this.adTitle = b.adTitle;
        this.description = b.description;
        this.adServingId = b.adServingId;
        this.adSystem = b.adSystem;
        this.creatives = b.creatives;
    }

    public static final class Builder {
        String adTitle;
        String description;
        String adServingId;
        AdSystem adSystem;
        java.util.List<Creative> creatives;

        public Builder setAdTitle(String adTitle) {
            this.adTitle = adTitle;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setAdServingId(String adServingId) {
            this.adServingId = adServingId;
            return this;
        }

        public Builder setAdSystem(AdSystem adSystem) {
            this.adSystem = adSystem;
            return this;
        }

        public Builder setCreatives(java.util.List<Creative> creatives) {
            this.creatives = creatives;
            return this;
        }

        public InLine build() {
            return new InLine(this);
        }
    }
}
