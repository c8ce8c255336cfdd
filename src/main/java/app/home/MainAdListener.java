/*
 * Receives native ad callbacks for HomeFragment: a loaded ad becomes the fragment's current handle
 * and is shown at once, while a failure changes nothing.
 */
package app.home;

import app.ads.NativeAdListener;

import kotlin.jvm.internal.Intrinsics;

import adunits.AdLoadHandle;

public final class MainAdListener implements NativeAdListener {
    public final HomeFragment owner;

    public MainAdListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override // app.ads.NativeAdListener
    public final void onAdLoaded(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
        AdLoadHandle previousAd = this.owner.nativeAdHandle;
        // The handle is stored before show is called, so the fragment holds it even if showing
        // throws.
        this.owner.nativeAdHandle = _adNative;
        _adNative.show();
    }

    @Override // app.ads.NativeAdListener
    public final void onAdFailed(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
    }
}
