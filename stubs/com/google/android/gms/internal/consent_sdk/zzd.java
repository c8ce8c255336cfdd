// Stand-in for Google UMP's internal entry (its internal name zzd): zza(context) is the app's one
// consent component; zzb() gives its ConsentInformation (UserMessagingPlatform.getConsentInformation)
// and zzc() its form loader (UserMessagingPlatform.loadConsentForm).
package com.google.android.gms.internal.consent_sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import consent.ConsentForm;
import consent.ConsentFormLoadFailureListener;
import consent.ConsentFormLoadListener;
import consent.FormError;

public final class zzd {
    private static zzd instance;

    private final zzk information = new zzk();
    private final FormLoader loader = new FormLoader();

    public static synchronized zzd zza(Context context) {
        if (instance == null) {
            instance = new zzd();
        }
        return instance;
    }

    public zzk zzb() {
        return information;
    }

    public FormLoader zzc() {
        return loader;
    }

    public final class FormLoader {
        /** Loads the consent form, answering on the main thread. */
        public void zza(ConsentFormLoadListener onSuccess, ConsentFormLoadFailureListener onFailure) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (information.isConsentFormAvailable()) {
                    onSuccess.onConsentFormLoadSuccess(new ConsentForm(information));
                } else {
                    onFailure.onConsentFormLoadFailure(new FormError(FormError.INTERNAL_ERROR, "No available form can be built."));
                }
            });
        }
    }
}
