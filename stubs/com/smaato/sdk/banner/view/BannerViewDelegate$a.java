// Stand-in for the Smaato SDK banner delegate's content callback (obfuscated BannerViewDelegate$a),
// holding its delegate in this$0.
package com.smaato.sdk.banner.view;

public final class BannerViewDelegate$a {
    public final BannerViewDelegate this$0;

    public BannerViewDelegate$a(BannerViewDelegate delegate) {
        this.this$0 = delegate;
    }
}
