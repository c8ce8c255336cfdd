// Stand-in for the Smaato SDK's RichMediaWebView: the WebView that runs an MRAID creative.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;
import android.webkit.WebView;

public class RichMediaWebView extends WebView {
    public interface Callback {
        void onWebViewLoaded();

        void onError();

        void onAdViolation(String type, String details);
    }

    public RichMediaWebView(Context context) {
        super(context);
    }

    @Override
    public void destroy() {
        super.destroy();
    }
}
