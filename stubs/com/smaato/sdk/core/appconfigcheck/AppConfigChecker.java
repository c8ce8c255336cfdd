// Stand-in for the Smaato SDK's AppConfigChecker, built from the container's logger, the
// expected manifest entries and AppMetaData.
package com.smaato.sdk.core.appconfigcheck;

import com.smaato.sdk.core.log.Logger;
import com.smaato.sdk.core.util.AppMetaData;
import com.smaato.sdk.core.util.Objects;

public final class AppConfigChecker {
    public final AppMetaData appMetaData;

    public AppConfigChecker(Logger logger, ExpectedManifestEntries expectedManifestEntries, AppMetaData appMetaData) {
        this.appMetaData = Objects.requireNonNull(appMetaData);
    }
}
