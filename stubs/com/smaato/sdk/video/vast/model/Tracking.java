// Stand-in for the Smaato SDK's VAST model Tracking: one <Tracking> event URL, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Tracking {
    public final String url;
    public final VastEvent vastEvent;
    public final String offset;

    Tracking(Builder b) {
        this.url = b.url;
        this.vastEvent = b.vastEvent;
        this.offset = b.offset;
    }

    public static final class Builder {
        String url;
        VastEvent vastEvent;
        String offset;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setVastEvent(VastEvent vastEvent) {
            this.vastEvent = vastEvent;
            return this;
        }

        public Builder setOffset(String offset) {
            this.offset = offset;
            return this;
        }

        public Tracking build() {
            return new Tracking(this);
        }
    }
}
