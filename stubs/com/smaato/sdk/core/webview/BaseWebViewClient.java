// Stand-in for the Smaato SDK's BaseWebViewClient: reports HTTP and loading errors and a gone
// render process to its callback.
package com.smaato.sdk.core.webview;

import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.smaato.sdk.core.util.Objects;

import app.dispatch.PairConsumer;
import app.dispatch2.LifecycleActionConsumer;

public class BaseWebViewClient extends WebViewClient {
    public interface WebViewClientCallback {
        void onHttpError(WebResourceRequest request, WebResourceResponse response);

        void onGeneralError(int errorCode, String description, String url);

        void onRenderProcessGone();
    }

    public WebViewClientCallback callback;

    public static void c(WebResourceRequest request, WebResourceResponse response, WebViewClientCallback callback) {
        callback.onHttpError(request, response);
    }

    public static void e(WebResourceError error, WebResourceRequest request, WebViewClientCallback callback) {
        callback.onGeneralError(error.getErrorCode(), String.valueOf(error.getDescription()), String.valueOf(request.getUrl()));
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse response) {
        Objects.onNotNull(callback, new app.consumer.DispatchConsumer(request, response, 1));
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        Objects.onNotNull(callback, new PairConsumer(error, request, 2));
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        Objects.onNotNull(callback, LifecycleActionConsumer.renderProcessGone);
        return true;
    }
}
