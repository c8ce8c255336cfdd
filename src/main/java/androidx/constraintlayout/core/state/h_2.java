package androidx.constraintlayout.core.state;

import consent.ConsentInformation;
import consent.FormError;

import logging.Logger2;

/**
 * The app's merged lambdas (R8 group); kind y is the consent update's failure listener.
 */
public final class h_2 implements ConsentInformation.UpdateFailureListener {
    /** The consent information could not be updated: logged, the app goes on without it. */
    public static final h_2 y = new h_2(0);

    public final int kind;

    public h_2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        Logger2.log("consent info update failure [" + error.getErrorCode() + "] " + error.getMessage());
    }
}
