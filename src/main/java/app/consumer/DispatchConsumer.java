/*
 * Binds two objects at construction and, when accept receives a third, forwards all three to one
 * static SDK helper chosen by dispatchId. The helpers are on the banner view delegate, the base
 * web view client, the rewarded event notifications, the rich media content view and the VAST
 * beacon parser. The bound objects always come first and the argument last, so each helper gets
 * (first, second, arg). Ids 0 to 3 are listed explicitly; any other id reaches the VAST beacon
 * parser branch.
 */
package app.consumer;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.core.webview.BaseWebViewClient;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.parser.VastBeaconParser;

import java.util.List;

public final class DispatchConsumer implements Consumer {
    /**
     * Fixed at construction; it also fixes what types first, second and the accept argument must
     * have, since each branch casts them differently.
     */
    public final int dispatchId;
    public final Object first;
    public final Object second;

    @Override
    public final void accept(Object arg) {
        // A wrong type in any of the three slots throws ClassCastException at the cast before the
        // helper runs.
        switch (this.dispatchId) {
            case 0:
                BannerViewDelegate.e(
                    (BannerViewDelegate) this.first,
                    (AdContentView) this.second,
                    (BannerView) arg
                );
                break;
            case 1:
                BaseWebViewClient.c(
                    (WebResourceRequest) this.first,
                    (WebResourceResponse) this.second,
                    (BaseWebViewClient.WebViewClientCallback) arg
                );
                break;
            case 2:
                RewardedAdEventListenerNotifications.j(
                    (RewardedAdEventListenerNotifications) this.first,
                    (Throwable) this.second,
                    (EventListener) arg
                );
                break;
            case 3:
                RichMediaAdContentView.c(
                    (RichMediaAdContentView) this.first,
                    (RichMediaAdContentView.Callback) this.second,
                    (Whatever) arg
                );
                break;
            // Taken by id 4 and by any other number outside 0 to 3.
            default:
                VastBeaconParser.a(
                    (VastBeaconParser) this.first,
                    (List) this.second,
                    (Exception) arg
                );
                break;
        }
    }

    public DispatchConsumer(Object first, Object second, int dispatchId) {
        this.dispatchId = dispatchId;
        this.first = first;
        this.second = second;
    }
}
