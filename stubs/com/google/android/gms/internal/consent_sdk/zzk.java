// Stand-in for Google UMP's ConsentInformation implementation (its internal name zzk). This device
// has no consent requirement: an update answers "not required" and no form is available.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentInformation;
import consent.ConsentRequestParams;

public final class zzk implements ConsentInformation {
    private int consentStatus = UNKNOWN;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params, UpdateListener onSuccess, UpdateFailureListener onFailure) {
        // This stub ignores the activity and params and never calls onFailure; the real SDK asks
        // its server and can report a FormError.
        if (consentStatus != OBTAINED) {
            consentStatus = NOT_REQUIRED;
        }
        // the answer comes later on the main thread, as the SDK's does after its request
        new Handler(Looper.getMainLooper()).post(onSuccess::onConsentInfoUpdated);
    }

    @Override
    public int getConsentStatus() {
        return consentStatus;
    }

    @Override
    public boolean isConsentFormAvailable() {
        return consentStatus == REQUIRED;
    }

    public void setConsentStatus(int consentStatus) {
        this.consentStatus = consentStatus;
    }
}
