// Stand-in for the Smaato SDK's link handler (the browser presenter's d): opens a URL outside the
// SDK browser with a VIEW intent.
package com.smaato.sdk.core.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.smaato.sdk.core.log.LogDomain;
import com.smaato.sdk.core.log.Logger;

public final class LinkHandler {
    public final Context context;
    public final Logger logger;

    public LinkHandler(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }

    public void handleUrlOnBackGround(String url, Runnable onSuccess, Runnable onFailure) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            if (onSuccess != null) {
                onSuccess.run();
            }
        } catch (ActivityNotFoundException e) {
            logger.error(LogDomain.BROWSER, "No activity to open %s", url);
            if (onFailure != null) {
                onFailure.run();
            }
        }
    }
}
