// Stand-in for the Smaato SDK's VAST model Category: an ad <Category>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Category {
    public final String categoryCode;
    public final String authority;

    Category(Builder b) {
        this.categoryCode = b.categoryCode;
        this.authority = b.authority;
    }

    public static final class Builder {
        String categoryCode;
        String authority;

        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }

        public Builder setAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Category build() {
            return new Category(this);
        }
    }
}
