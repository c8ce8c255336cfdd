// Stand-in for the Smaato SDK browser presenter's WebView callback (obfuscated a$a), holding its
// presenter in this$0: a redirect is logged and loaded while a view is attached.
package com.smaato.sdk.core.browser;

import app.dispatch.DispatchConsumer;

public final class a_2$a {
    public final a_2 this$0;

    public a_2$a(a_2 presenter) {
        this.this$0 = presenter;
    }

    public void onRedirect(String url) {
        new DispatchConsumer(this, 2).accept(url);
    }
}
