// Stand-in for the Smaato SDK's VAST model StaticResource: a <StaticResource>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class StaticResource {
    public enum CreativeType {
        IMAGE, JAVASCRIPT, UNKNOWN
    }

    public static final class Builder {
        /**
         * These setters keep nothing, unlike the SDK builder.
         */
        public Builder setUri(String uri) {
            return this;
        }

        public Builder setCreativeType(CreativeType creativeType) {
            return this;
        }
    }
}
