// Stand-in for Google UMP's ConsentForm: showing it records the user's consent as obtained and
// reports the dismissal.
package consent;

import android.app.Activity;

public final class ConsentForm {
    private final com.google.android.gms.internal.consent_sdk.zzk information;

    public ConsentForm(com.google.android.gms.internal.consent_sdk.zzk information) {
        this.information = information;
    }

    public void show(Activity activity, OnConsentFormDismissedListener listener) {
        // No form appears here; in UMP the user sees it and chooses.
        information.setConsentStatus(ConsentInformation.OBTAINED);
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }

    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
