// Stand-in for the Smaato SDK's LogDomain: the SDK part a log line comes from.
package com.smaato.sdk.core.log;

public enum LogDomain {
    CORE, DI, BROWSER, AD, NETWORK, WIDGET, MRAID, VAST, INTERSTITIAL, REWARDED, BANNER, NATIVE
}
