// Stand-in for Google UMP's OnConsentFormLoadSuccessListener.
package consent;

public interface ConsentFormLoadListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
}
