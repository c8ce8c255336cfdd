// Stand-in for the Smaato SDK's VAST model Advertiser: the ad's <Advertiser>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Advertiser {
    public final String id;
    public final String name;

    Advertiser(Builder b) {
        this.id = b.id;
        this.name = b.name;
    }

    public static final class Builder {
        String id;
        String name;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Advertiser build() {
            return new Advertiser(this);
        }
    }
}
