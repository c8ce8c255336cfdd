// Stand-in for the Smaato SDK's VAST model VastTree: a parsed VAST document, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class VastTree {
    public final String version;
    public final java.util.List<Ad> ads;
    public final java.util.List<String> errors;

    VastTree(Builder b) {
        this.version = b.version;
        this.ads = b.ads;
        this.errors = b.errors;
    }

    public static final class Builder {
        String version;
        java.util.List<Ad> ads;
        java.util.List<String> errors;

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setAds(java.util.List<Ad> ads) {
            this.ads = ads;
            return this;
        }

        public Builder setErrors(java.util.List<String> errors) {
            this.errors = errors;
            return this;
        }

        public VastTree build() {
            return new VastTree(this);
        }
    }
}
