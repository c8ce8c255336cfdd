/*
 * Receives native ad callbacks for XCashHomeFragment, mirroring MainAdListener: a loaded ad is
 * stored as the fragment's adLoader and shown, and a failure leaves adLoader as it was.
 */
package app.home;

import app.ads.NativeAdListener;

import kotlin.jvm.internal.Intrinsics;

import adunits.AdLoadHandle;

public final class SubAdListener implements NativeAdListener {
    public final XCashHomeFragment owner;

    public SubAdListener(XCashHomeFragment xCashHomeFragment) {
        this.owner = xCashHomeFragment;
    }

    @Override // app.ads.NativeAdListener
    public final void onAdLoaded(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
        AdLoadHandle previousAd = this.owner.adLoader;
        // Stored before show, so the fragment keeps the handle even if showing throws.
        this.owner.adLoader = _adNative;
        _adNative.show();
    }

    @Override // app.ads.NativeAdListener
    public final void onAdFailed(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
    }
}
