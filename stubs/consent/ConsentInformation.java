// Stand-in for Google UMP's ConsentInformation: the user's consent status and whether a consent form
// can be shown. Status codes as UMP's ConsentStatus: 0 unknown, 1 not required, 2 required, 3 obtained.
package consent;

import android.app.Activity;

public interface ConsentInformation {
    int UNKNOWN = 0;
    int NOT_REQUIRED = 1;
    int REQUIRED = 2;
    int OBTAINED = 3;

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params, UpdateListener onSuccess, UpdateFailureListener onFailure);

    int getConsentStatus();

    boolean isConsentFormAvailable();

    /** OnConsentInfoUpdateSuccessListener */
    interface UpdateListener {
        void onConsentInfoUpdated();
    }

    /** OnConsentInfoUpdateFailureListener */
    interface UpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
