// Stand-in for the Smaato SDK's VAST model Ad: one VAST <Ad>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Ad {
    public final String id;
    public final Integer sequence;
    public final InLine inLine;
    public final Wrapper wrapper;

    Ad(Builder b) {
        this.id = b.id;
        this.sequence = b.sequence;
        this.inLine = b.inLine;
        this.wrapper = b.wrapper;
    }

    public static final class Builder {
        String id;
        Integer sequence;
        InLine inLine;
        Wrapper wrapper;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setSequence(Integer sequence) {
            this.sequence = sequence;
            return this;
        }

        /**
         * The conditionalAd value is dropped here; the SDK builder keeps it on the built Ad.
         */
        public Builder setConditionalAd(Boolean conditionalAd) {
            return this;
        }

        public Builder setInLine(InLine inLine) {
            this.inLine = inLine;
            return this;
        }

        public Builder setWrapper(Wrapper wrapper) {
            this.wrapper = wrapper;
            return this;
        }

        public Ad build() {
            return new Ad(this);
        }
    }
}
