/*
 * Handles native ad events for an XCashCalcFragment. A loaded ad replaces the fragment's adHandle
 * and is shown at once, and a close event only null-checks its argument.
 */
package app.currency.ui;

import adunits.AdLoadHandle;
import app.ads.NativeAdListener;
import kotlin.jvm.internal.Intrinsics;

public final class BottomNativeAdListener implements NativeAdListener {
    public final XCashCalcFragment owner;

    @Override  // app.ads.NativeAdListener
    public final void onAdClosed(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
    }

    @Override  // app.ads.NativeAdListener
    public final void onAdLoaded(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
        AdLoadHandle previousHandle = owner.adHandle;
        owner.adHandle = _adNative;
        // show() runs after the handle is stored, so the owner already references this ad when it
        // appears.
        _adNative.show();
    }

    public BottomNativeAdListener(XCashCalcFragment xCashCalcFragment) {
        this.owner = xCashCalcFragment;
    }
}
