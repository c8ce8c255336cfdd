// Stand-in for the Smaato SDK's interstitial client-side mediation delegate of one network.
package com.smaato.sdk.interstitial.model.csm;

public class InterstitialCsmBaseDelegate {
}
