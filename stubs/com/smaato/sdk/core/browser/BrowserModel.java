// Stand-in for the Smaato SDK's BrowserModel: the browser's logger (a), cookie sync (d), WebView
// (e) and current URL (g).
package com.smaato.sdk.core.browser;

import android.webkit.WebView;

import com.smaato.sdk.core.log.Logger;

public final class BrowserModel {
    public final Logger a;
    public final CookieSync d;
    public WebView e;
    public String g;

    public BrowserModel(Logger logger, CookieSync cookieSync) {
        this.a = logger;
        this.d = cookieSync;
    }

    public void load(String url) {
        this.g = url;
        if (e != null) {
            e.loadUrl(url);
        }
    }
}
