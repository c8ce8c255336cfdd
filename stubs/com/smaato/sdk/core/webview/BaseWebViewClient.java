// Stand-in for the Smaato SDK's BaseWebViewClient: reports HTTP and loading errors and a gone
// render process to its callback.
package com.smaato.sdk.core.webview;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;

public class BaseWebViewClient extends WebViewClient {
    public interface WebViewClientCallback {
        void onHttpError(WebResourceRequest request, WebResourceResponse response);

        void onGeneralError(int errorCode, String description, String url);

        void onRenderProcessGone();
    }

    public static void c(WebResourceRequest request, WebResourceResponse response, WebViewClientCallback callback) {
        callback.onHttpError(request, response);
    }

    public static void e(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
        callback.onGeneralError(error.getErrorCode(), String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
    }
}
