// Stand-in for the Smaato SDK's VAST model JavaScriptResource: a verification <JavaScriptResource>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class JavaScriptResource {
    public final String uri;
    public final String apiFramework;
    public final String browserOptional;

    JavaScriptResource(Builder b) {
        this.uri = b.uri;
        this.apiFramework = b.apiFramework;
        this.browserOptional = b.browserOptional;
    }

    public static final class Builder {
        String uri;
        String apiFramework;
        String browserOptional;

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setApiFramework(String apiFramework) {
            this.apiFramework = apiFramework;
            return this;
        }

        public Builder setBrowserOptional(String browserOptional) {
            this.browserOptional = browserOptional;
            return this;
        }

        public JavaScriptResource build() {
            return new JavaScriptResource(this);
        }
    }
}
