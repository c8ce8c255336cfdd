// Stand-in for the Smaato SDK's GenericConfigProvider: holds the remote configuration (here the
// one the SDK was started with).
package com.smaato.sdk.core.remoteconfig.global;

public final class GenericConfigProvider {
    public static final class ConfigUrls {
        private final String somaUrl;

        public ConfigUrls(String somaUrl) {
            this.somaUrl = somaUrl;
        }

        public String getSomaUrl() {
            return somaUrl;
        }
    }

    public static final class GenericConfig {
        private final ConfigUrls configUrls;

        public GenericConfig(ConfigUrls configUrls) {
            this.configUrls = configUrls;
        }

        public ConfigUrls getConfigUrls() {
            return configUrls;
        }
    }

    private volatile GenericConfig configuration;

    public GenericConfigProvider(GenericConfig configuration) {
        this.configuration = configuration;
    }

    public GenericConfig getConfiguration() {
        return configuration;
    }
}
