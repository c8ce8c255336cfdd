// Stand-in for the Yahoo Mobile SDK's native ad controller (renamed into mivirix.NativeAd): the
// parts of one native ad, built by the factories registered for their content types.
package mivirix;

import com.yahoo.ads.ComponentFactory;

public final class NativeAd {
    /**
     * Empty here: the SDK's factory creates the native ad from its JSON, and this one creates
     * nothing.
     */
    public static final class Factory implements ComponentFactory {
    }
}
