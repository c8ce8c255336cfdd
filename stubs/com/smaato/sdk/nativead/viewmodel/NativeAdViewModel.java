// Stand-in for the Smaato SDK's NativeAdViewModel: the renderer it feeds and its last error.
package com.smaato.sdk.nativead.viewmodel;

import com.smaato.sdk.nativead.NativeAdRenderer;

import java.lang.ref.WeakReference;

public final class NativeAdViewModel {
    public WeakReference<NativeAdRenderer> nativeAdRendererRef = new WeakReference<>(null);

    public static void g(NativeAdViewModel viewModel, Throwable error) {
    }
}
