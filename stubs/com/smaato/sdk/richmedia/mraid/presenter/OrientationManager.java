// Stand-in for the Smaato SDK's MRAID orientation manager (the presenter's orientationManager):
// locks the activity to the ad's forced orientation and puts the old one back.
package com.smaato.sdk.richmedia.mraid.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;

import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;

public final class OrientationManager {
    public Integer originalOrientation;

    static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void applyOrientationProperties(Context context, MraidOrientationProperties properties) {
        Activity activity = activityOf(context);
        if (activity == null || properties == null) {
            return;
        }
        int wanted;
        if ("portrait".equals(properties.forceOrientation)) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else if ("landscape".equals(properties.forceOrientation)) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        } else if (!properties.allowOrientationChange) {
            wanted = ActivityInfo.SCREEN_ORIENTATION_LOCKED;
        } else {
            return;
        }
        if (originalOrientation == null) {
            originalOrientation = activity.getRequestedOrientation();
        }
        activity.setRequestedOrientation(wanted);
    }

    public void restoreOriginalOrientation(Context context) {
        Activity activity = activityOf(context);
        if (activity != null && originalOrientation != null) {
            activity.setRequestedOrientation(originalOrientation);
            originalOrientation = null;
        }
    }
}
