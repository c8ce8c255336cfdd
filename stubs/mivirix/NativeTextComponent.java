// Stand-in for the Yahoo Mobile SDK's NativeTextComponent (renamed into mivirix): a text part of a native ad, built by its
// Factory from the ad's JSON.
package mivirix;

import com.yahoo.ads.ComponentFactory;

public final class NativeTextComponent {
    /**
     * Empty here: the SDK's factory builds the text component from the ad's JSON, and this one
     * builds nothing.
     */
    public static final class Factory implements ComponentFactory {
    }
}
