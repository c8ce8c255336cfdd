// Stand-in for the Smaato SDK interstitial activity's switch table (obfuscated
// InterstitialAdActivity$a): d is the slot of the "show close button" action.
package com.smaato.sdk.interstitial.view;

public final class InterstitialAdActivity$a {
    public static final int d = 1;

    private InterstitialAdActivity$a() {
    }
}
