// Stand-in for Google UMP's ConsentRequestParams (and its Builder) as the app makes it.
package consent;

public final class ConsentRequestParams {
    /**
     * The builder's tagForUnderAgeOfConsent is dropped here, while UMP's params keep it.
     */
    public ConsentRequestParams(Builder builder) {
    }

    public static final class Builder {
        public boolean tagForUnderAgeOfConsent;
    }
}
