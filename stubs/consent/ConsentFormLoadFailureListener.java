// Stand-in for Google UMP's OnConsentFormLoadFailureListener.
package consent;

public interface ConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError error);
}
