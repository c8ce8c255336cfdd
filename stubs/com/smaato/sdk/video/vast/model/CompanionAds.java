// Stand-in for the Smaato SDK's VAST model CompanionAds: a creative's <CompanionAds>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class CompanionAds {
    public enum Required {
        ALL, ANY, NONE
    }

    public final Required required;
    public final java.util.List<Companion> companions;

    CompanionAds(Builder b) {
        this.required = b.required;
        this.companions = b.companions;
    }

    public static final class Builder {
        Required required;
        java.util.List<Companion> companions;

        public Builder setRequired(Required required) {
            this.required = required;
            return this;
        }

        public Builder setCompanions(java.util.List<Companion> companions) {
            this.companions = companions;
            return this;
        }

        public CompanionAds build() {
            return new CompanionAds(this);
        }
    }
}
