// Stand-in for the Smaato SDK's interstitial client-side mediation loader: the mediated networks'
// parameters and delegates.
package com.smaato.sdk.interstitial.model.csm;

import com.smaato.sdk.core.csm.Network;

import java.util.HashMap;
import java.util.Map;

public final class InterstitialCsmAdLoader {
    public final Map<String, InterstitialCsmBaseDelegate> delegates = new HashMap<>();

    /** Records the parameter string under its network key ("network=value"). */
    public static void a(Map map, String parameter) {
        int eq = parameter.indexOf('=');
        map.put(eq > 0 ? parameter.substring(0, eq) : parameter, eq > 0 ? parameter.substring(eq + 1) : "");
    }

    public static void b(InterstitialCsmAdLoader loader, Network network, InterstitialCsmBaseDelegate delegate) {
        loader.delegates.put(network.name, delegate);
    }
}
