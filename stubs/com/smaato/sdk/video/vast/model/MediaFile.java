// Stand-in for the Smaato SDK's VAST model MediaFile: one <MediaFile>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class MediaFile {
    public final String url;
    public final Delivery delivery;
    public final String type;
    public final Integer width;
    public final Integer height;

    MediaFile(Builder b) {
        this.url = b.url;
        this.delivery = b.delivery;
        this.type = b.type;
        this.width = b.width;
        this.height = b.height;
    }

    public static final class Builder {
        String url;
        Delivery delivery;
        String type;
        Integer width;
        Integer height;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setDelivery(Delivery delivery) {
            this.delivery = delivery;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setWidth(Integer width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(Integer height) {
            this.height = height;
            return this;
        }

        public MediaFile build() {
            return new MediaFile(this);
        }
    }
}
