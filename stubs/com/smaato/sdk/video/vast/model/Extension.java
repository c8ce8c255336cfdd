// Stand-in for the Smaato SDK's VAST model Extension: one <Extension>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Extension {
    public final String type;
    public final String content;

    Extension(Builder b) {
        this.type = b.type;
        this.content = b.content;
    }

    public static final class Builder {
        String type;
        String content;

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Extension build() {
            return new Extension(this);
        }
    }
}
