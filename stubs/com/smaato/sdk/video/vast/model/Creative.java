// Stand-in for the Smaato SDK's VAST model Creative: one <Creative>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Creative {
    public final String id;
    public final Integer sequence;
    public final String apiFramework;
    public final String adId;

    Creative(Builder b) {
        this.id = b.id;
        this.sequence = b.sequence;
        this.apiFramework = b.apiFramework;
        this.adId = b.adId;
    }

    public static final class Builder {
        String id;
        Integer sequence;
        String apiFramework;
        String adId;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setAdId(String adId) {
            this.adId = adId;
            return this;
        }

        public Creative build() {
            return new Creative(this);
        }
    }
}
