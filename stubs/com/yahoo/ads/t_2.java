// Stand-in for the Yahoo Mobile SDK's custom tabs check (obfuscated t): whether a browser offering
// custom tabs is installed.
package com.yahoo.ads;

import android.content.Context;
import android.content.Intent;

public final class t_2 {
    static final String CUSTOM_TABS_SERVICE = "android.support.customtabs.action.CustomTabsService";

    public final Context context;

    public t_2(Context context) {
        this.context = context;
    }

    public boolean d() {
        return context != null
                && !context.getPackageManager().queryIntentServices(new Intent(CUSTOM_TABS_SERVICE), 0).isEmpty();
    }
}
