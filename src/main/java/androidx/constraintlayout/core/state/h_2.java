/*
 * Two shared callbacks live in one type: a consent-update failure listener that logs the error,
 * and a Function that tells whether an activity's orientation is fixed. Neither method reads kind,
 * so either instance answers both roles; kind only tells y and E apart.
 */
package androidx.constraintlayout.core.state;

import activity.orientation.ActivityOrientationChecks;

import android.app.Activity;

import com.smaato.sdk.core.util.fi.Function;

import consent.ConsentInformation;
import consent.FormError;

import logging.Logger2;

/**
 * The app's merged lambdas (R8 group); kind y is the consent update's failure listener, kind E
 * tells whether an activity's orientation is fixed (the Smaato interstitial's parent check).
 */
public final class h_2 implements ConsentInformation.UpdateFailureListener, Function {
    /** The consent information could not be updated: logged, the app goes on without it. */
    public static final h_2 y = new h_2(0);
    public static final h_2 E = new h_2(1);

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Logger2.log("consent info update failure [" + error.getErrorCode() + "] " + error.getMessage());
    }

    @Override
    public final Object apply(Object activity) {
        // The argument must be an Activity or the cast throws; the answer from
        // ActivityOrientationChecks is returned boxed as the Object result.
        return ActivityOrientationChecks.isActivityOrientationFixed((Activity) activity);
    }
}
