// Stand-in for the Smaato SDK's VAST model Companion: one companion ad, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Companion {
    public final String id;
    public final String apiFramework;

    Companion(Builder b) {
        this.id = b.id;
        this.apiFramework = b.apiFramework;
    }

    public static final class Builder {
        String id;
        String apiFramework;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Companion build() {
            return new Companion(this);
        }
    }
}
