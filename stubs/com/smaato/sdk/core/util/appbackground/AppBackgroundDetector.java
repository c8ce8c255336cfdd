// Stand-in for the Smaato SDK's AppBackgroundDetector, built with the container's logger.
package com.smaato.sdk.core.util.appbackground;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.Objects;

public final class AppBackgroundDetector {
    public final Logger logger;

    public AppBackgroundDetector(Logger logger) {
        this.logger = Objects.requireNonNull(logger);
    }
}
