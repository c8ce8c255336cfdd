// Stand-in for the Yahoo Mobile SDK's NativeImpressionRule (renamed into mivirix): the impression rule of a native ad (percent of the ad on screen for a time), built by its
// Factory from the ad's JSON.
package mivirix;

import com.yahoo.ads.ComponentFactory;

public final class NativeImpressionRule {
    /**
     * Empty here: the SDK's factory builds the impression rule from the ad's JSON, and this one
     * builds nothing.
     */
    public static final class Factory implements ComponentFactory {
    }
}
