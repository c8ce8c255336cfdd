// Stand-in for the Smaato SDK's MRAID bridge ErrorListener: told when an MRAID call fails.
package com.smaato.sdk.richmedia.mraid.bridge;

public interface ErrorListener {
    void onError(String action, String message);
}
