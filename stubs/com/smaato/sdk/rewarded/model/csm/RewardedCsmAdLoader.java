// Stand-in for the Smaato SDK's rewarded client-side mediation loader: its lambda that records a
// mediated network's parameter.
package com.smaato.sdk.rewarded.model.csm;

import java.util.Map;

public final class RewardedCsmAdLoader {
    private RewardedCsmAdLoader() {
    }

    public static void b(Map map, String parameter) {
        int eq = parameter.indexOf('=');
        map.put(eq > 0 ? parameter.substring(0, eq) : parameter, eq > 0 ? parameter.substring(eq + 1) : "");
    }
}
