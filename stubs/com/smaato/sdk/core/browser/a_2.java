// Stand-in for the Smaato SDK's browser presenter (obfuscated a): logger (a), model (b), link
// handler (d), clipboard (e) and the attached view (f). Its actions run through the app's merged
// consumers.
package com.smaato.sdk.core.browser;

import android.content.ClipboardManager;

import com.smaato.sdk.core.log.Logger;

import app.consumer.ActionConsumer;

public final class a_2 {
    public final Logger a;
    public final BrowserModel b;
    public final LinkHandler d;
    public final ClipboardManager e;
    public BrowserView f;

    public a_2(Logger logger, BrowserModel model, LinkHandler linkHandler, ClipboardManager clipboard) {
        this.a = logger;
        this.b = model;
        this.d = linkHandler;
        this.e = clipboard;
    }

    /** Loads the URL in the browser. */
    public void a(String url) {
        b.load(url);
    }

    public void attachView(BrowserView view) {
        this.f = view;
        app.dispatch2.ActionConsumer.startCookieSync.accept(this);
    }
}
