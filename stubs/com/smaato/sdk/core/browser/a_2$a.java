// Stand-in for the Smaato SDK browser presenter's WebView callback (obfuscated a$a), holding its
// presenter in this$0, where the app's DispatchConsumer and PairConsumer read it.
package com.smaato.sdk.core.browser;

public final class a_2$a {
    public a_2 this$0;
}
