// Stand-in for the Smaato SDK's VAST model VastBeacon: a beacon URL (impression, error, click tracking), built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class VastBeacon {
    public final String id;
    public final String uri;

    VastBeacon(Builder b) {
        this.id = b.id;
        this.uri = b.uri;
    }

    public static final class Builder {
        String id;
        String uri;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public VastBeacon build() {
            return new VastBeacon(this);
        }
    }
}
