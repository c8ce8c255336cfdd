package app.home;

import ads.NativeAdListener;

import kotlin.jvm.internal.Intrinsics;

import nativead.AdLoadHandle;

/**
 * Keeps the most recently loaded home ad on the fragment and shows it straight away.
 */
public final class MainAdListener implements NativeAdListener {
    public final HomeFragment owner;

    public MainAdListener(HomeFragment homeFragment) {
        this.owner = homeFragment;
    }

    @Override // ads.NativeAdListener
    public final void onAdLoaded(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
        // The previous handle is read but not released, so it is only dropped.
        AdLoadHandle previousAd = this.owner.homeAdSession;
        this.owner.homeAdSession = _adNative;
        _adNative.show();
    }

    @Override // ads.NativeAdListener
    public final void onAdFailed(AdLoadHandle _adNative) {
        Intrinsics.checkNotNullParameter(_adNative, "_adNative");
    }
}
