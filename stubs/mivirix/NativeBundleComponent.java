// Stand-in for the Yahoo Mobile SDK's NativeBundleComponent (renamed into mivirix): a container of native ad parts, built by its
// Factory from the ad's JSON.
package mivirix;

import com.yahoo.ads.ComponentFactory;

public final class NativeBundleComponent {
    /**
     * Empty here: the SDK's factory builds the bundle component from the ad's JSON, and this one
     * builds nothing.
     */
    public static final class Factory implements ComponentFactory {
    }
}
