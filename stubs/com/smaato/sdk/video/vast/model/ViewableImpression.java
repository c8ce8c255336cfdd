// Stand-in for the Smaato SDK's VAST model ViewableImpression: the <ViewableImpression> beacons, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class ViewableImpression {
    public final String id;
    public final java.util.List<VastBeacon> viewable;

    ViewableImpression(Builder b) {
        this.id = b.id;
        this.viewable = b.viewable;
    }

    public static final class Builder {
        String id;
        java.util.List<VastBeacon> viewable;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setViewable(java.util.List<VastBeacon> viewable) {
            this.viewable = viewable;
            return this;
        }

        public ViewableImpression build() {
            return new ViewableImpression(this);
        }
    }
}
