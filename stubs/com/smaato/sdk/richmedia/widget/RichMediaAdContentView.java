// Stand-in for the Smaato SDK's RichMediaAdContentView: holds the rich media web view of one ad
// and reports to its Callback.
package com.smaato.sdk.richmedia.widget;

import android.content.Context;

import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Whatever;

public class RichMediaAdContentView extends AdContentView {
    public interface Callback {
        void onUrlClicked(RichMediaAdContentView view, String url);

        void onAdCollapsed(RichMediaAdContentView view);

        void onUseCustomClose(boolean useCustomClose);

        void onAdViolation(String type, String details);
    }

    public RichMediaWebView webView;
    public Callback callback;

    /**
     * The markup, size and video flag are ignored here and no web view is built, unlike the SDK,
     * whose view loads the markup.
     */
    public RichMediaAdContentView(Context context, String markup, int width, int height, boolean isVideo) {
        super(context);
    }

    public void openUrl(String url) {
        if (callback != null) {
            e(this, webView, callback, url);
        }
    }

    /** The ad collapsed. */
    public static void c(RichMediaAdContentView view, Callback callback, Whatever signal) {
        callback.onAdCollapsed(view);
    }

    /** A URL the ad asks to open. */
    public static void e(RichMediaAdContentView view, RichMediaWebView webView, Callback callback, String url) {
        callback.onUrlClicked(view, url);
    }

    /** Keeps the container the ad expands into. */
    public static void i(RichMediaAdContentView view, d_2 expandedView) {
    }

    @Override
    public void destroy() {
        if (webView != null) {
            app.consumer.ActionConsumer.RICH_MEDIA_DESTROY.accept(webView);
            webView = null;
        }
        super.destroy();
    }
}
