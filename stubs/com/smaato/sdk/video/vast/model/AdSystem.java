// Stand-in for the Smaato SDK's VAST model AdSystem: the <AdSystem> that served the ad, built by its parser through the Builder.
package com.smaato.sdk.video.vast.model;

public final class AdSystem {
    public final String serverName;
    public final String version;

    AdSystem(Builder b) {
        this.serverName = b.serverName;
        this.version = b.version;
    }

    public static final class Builder {
        String serverName;
        String version;

        public Builder setServerName(String serverName) {
            this.serverName = serverName;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public AdSystem build() {
            return new AdSystem(this);
        }
    }
}
