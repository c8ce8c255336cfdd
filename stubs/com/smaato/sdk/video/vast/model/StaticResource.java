// Stand-in for the Smaato SDK's VAST model StaticResource: a <StaticResource>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class StaticResource {
    public enum CreativeType {
        IMAGE, JAVASCRIPT, UNKNOWN
    }

    public final String uri;
    public final CreativeType creativeType;

    StaticResource(Builder b) {
        this.uri = b.uri;
        this.creativeType = b.creativeType;
    }

    public static final class Builder {
        String uri;
        CreativeType creativeType;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setCreativeType(CreativeType creativeType) {
            this.creativeType = creativeType;
            return this;
        }

        public StaticResource build() {
            return new StaticResource(this);
        }
    }
}
