/*
 * Handles native ad events for a MyStatusDrawingHistoryFragment. A loaded ad is stored as the
 * fragment's adHandle and shown at once. A close event only null-checks its argument and changes
 * nothing.
 */
package app.currency.ui;

import adunits.AdLoadHandle;
import app.ads.NativeAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class BannerAdListener implements NativeAdListener {
    public final MyStatusDrawingHistoryFragment owner;

    @Override  // app.ads.NativeAdListener
    public final void onAdClosed(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
    }

    @Override  // app.ads.NativeAdListener
    public final void onAdLoaded(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
        AdLoadHandle previousHandle = owner.adHandle;
        // Each load overwrites the stored handle, so the owner keeps only the latest ad.
        owner.adHandle = _adNative;
        _adNative.show();
    }

    public BannerAdListener(MyStatusDrawingHistoryFragment myStatusDrawingHistoryFragment) {
        this.owner = myStatusDrawingHistoryFragment;
    }
}
