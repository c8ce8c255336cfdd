// Stand-in for the Smaato SDK's VAST model UniversalAdId: the <UniversalAdId>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class UniversalAdId {
    public final String idRegistry;
    public final String idValue;
    public final String value;

    UniversalAdId(Builder b) {
        this.idRegistry = b.idRegistry;
        this.idValue = b.idValue;
        this.value = b.value;
    }

    public static final class Builder {
        String idRegistry;
        String idValue;
        String value;

        public Builder setIdRegistry(String idRegistry) {
            this.idRegistry = idRegistry;
            return this;
        }

        public Builder setIdValue(String idValue) {
            this.idValue = idValue;
            return this;
        }

        public Builder setValue(String value) {
            this.value = value;
            return this;
        }

        public UniversalAdId build() {
            return new UniversalAdId(this);
        }
    }
}
