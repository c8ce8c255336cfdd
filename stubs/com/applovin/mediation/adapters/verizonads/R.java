// Stand-in for the resource ids of the Yahoo (Verizon) ads adapter library; its resources are in
// the app's res.
package com.applovin.mediation.adapters.verizonads;

public final class R {
    public static final class dimen {
        public static final int yas_adchoices_icon_height = com.ixsalor.z7.R.dimen.yas_adchoices_icon_height;
    }
}
