// Stand-in for the Smaato SDK's banner client-side mediation loader: its lambda that records a
// mediated network's parameter.
package com.smaato.sdk.banner.model.csm;

import java.util.Map;

public final class BannerCsmAdLoader {
    private BannerCsmAdLoader() {
    }

    /** Records the parameter string under its network key ("network=value"). */
    public static void a(Map map, String parameter) {
        int eq = parameter.indexOf('=');
        if (eq > 0) {
            map.put(parameter.substring(0, eq), parameter.substring(eq + 1));
        } else {
            map.put(parameter, "");
        }
    }
}
