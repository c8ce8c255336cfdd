// Stand-in for the Smaato SDK's VAST model Verification: an ad <Verification>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class Verification {
    public final String vendor;
    public final String verificationParameters;
    public final java.util.List<JavaScriptResource> javaScriptResources;

    Verification(Builder b) {
        this.vendor = b.vendor;
        this.verificationParameters = b.verificationParameters;
        this.javaScriptResources = b.javaScriptResources;
    }

    public static final class Builder {
        String vendor;
        String verificationParameters;
        java.util.List<JavaScriptResource> javaScriptResources;

        public Builder setVendor(String vendor) {
            this.vendor = vendor;
            return this;
        }

        public Builder setVerificationParameters(String verificationParameters) {
            this.verificationParameters = verificationParameters;
            return this;
        }

        public Builder setJavaScriptResources(java.util.List<JavaScriptResource> javaScriptResources) {
            this.javaScriptResources = javaScriptResources;
            return this;
        }

        public Verification build() {
            return new Verification(this);
        }
    }
}
