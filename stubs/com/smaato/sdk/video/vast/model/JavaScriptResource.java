// Stand-in for the Smaato SDK's VAST model JavaScriptResource: a verification <JavaScriptResource>, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class JavaScriptResource {
    public static final class Builder {
        /**
         * These setters keep nothing, unlike the SDK builder.
         */
        public Builder setApiFramework(String apiFramework) {
            return this;
        }

        public Builder setBrowserOptional(String browserOptional) {
            return this;
        }
    }
}
