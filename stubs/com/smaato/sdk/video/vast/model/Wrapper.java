// Stand-in for the Smaato SDK's VAST model Wrapper: a <Wrapper> ad pointing at another VAST document, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Wrapper {
    public final String vastAdTagUri;
    public final Boolean fallbackOnNoAd;

    Wrapper(Builder b) {
        this.vastAdTagUri = b.vastAdTagUri;
        this.fallbackOnNoAd = b.fallbackOnNoAd;
    }

    public static final class Builder {
        String vastAdTagUri;
        Boolean fallbackOnNoAd;

        public Builder setVastAdTagUri(String vastAdTagUri) {
            this.vastAdTagUri = vastAdTagUri;
            return this;
        }

        /**
         * These two flags and the creatives are dropped here; the SDK builder keeps them on the
         * Wrapper.
         */
        public Builder setFollowAdditionalWrappers(Boolean followAdditionalWrappers) {
            return this;
        }

        public Builder setAllowMultipleAds(Boolean allowMultipleAds) {
            return this;
        }

        public Builder setFallbackOnNoAd(Boolean fallbackOnNoAd) {
            this.fallbackOnNoAd = fallbackOnNoAd;
            return this;
        }

        public Builder setCreatives(java.util.List<Creative> creatives) {
            return this;
        }

        public Wrapper build() {
            return new Wrapper(this);
        }
    }
}
