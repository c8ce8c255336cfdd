// Stand-in for the Smaato SDK's AppMetaData: the application whose manifest data the SDK reads.
package com.smaato.sdk.core.util;

import android.app.Application;

import com.smaato.sdk.core.log.Logger;

public final class AppMetaData {
    public final Application application;

    public AppMetaData(Application application, Logger logger) {
        this.application = Objects.requireNonNull(application);
    }
}
