// Stand-in for the Smaato SDK's VAST model Wrapper: a <Wrapper> ad pointing at another VAST document, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Wrapper {
    public final String vastAdTagUri;
    public final Boolean followAdditionalWrappers;
    public final Boolean allowMultipleAds;
    public final Boolean fallbackOnNoAd;
    public final java.util.List<Creative> creatives;

    Wrapper(Builder b) {
        this.vastAdTagUri = b.vastAdTagUri;
        this.followAdditionalWrappers = b.followAdditionalWrappers;
        this.allowMultipleAds = b.allowMultipleAds;
        this.fallbackOnNoAd = b.fallbackOnNoAd;
        this.creatives = b.creatives;
    }

    public static final class Builder {
        String vastAdTagUri;
        Boolean followAdditionalWrappers;
        Boolean allowMultipleAds;
        Boolean fallbackOnNoAd;
        java.util.List<Creative> creatives;

        public Builder setVastAdTagUri(String vastAdTagUri) {
            this.vastAdTagUri = vastAdTagUri;
            return this;
        }

        public Builder setFollowAdditionalWrappers(Boolean followAdditionalWrappers) {
            this.followAdditionalWrappers = followAdditionalWrappers;
            return this;
        }

        public Builder setAllowMultipleAds(Boolean allowMultipleAds) {
            this.allowMultipleAds = allowMultipleAds;
            return this;
        }

        public Builder setFallbackOnNoAd(Boolean fallbackOnNoAd) {
            this.fallbackOnNoAd = fallbackOnNoAd;
            return this;
        }

        public Builder setCreatives(java.util.List<Creative> creatives) {
            this.creatives = creatives;
            return this;
        }

        public Wrapper build() {
            return new Wrapper(this);
        }
    }
}
