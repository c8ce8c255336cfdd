// Stand-in for the Smaato SDK browser's cookie synchroniser (BrowserModel.d): starts, stops and
// forces the WebView cookie sync.
package com.smaato.sdk.core.browser;

import android.webkit.CookieManager;

public final class CookieSync {
    public void startSync() {
    }

    public void stopSync() {
    }

    public void forceCookieSync() {
        CookieManager.getInstance().flush();
    }
}
