// Stand-in for the Smaato SDK's NativeAdRendererImpl: the rich media view it renders into.
package com.smaato.sdk.nativead.view;

import com.smaato.sdk.nativead.NativeAdRenderer;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class NativeAdRendererImpl implements NativeAdRenderer {
    public RichMediaAdContentView contentView;

    public static void b(NativeAdRendererImpl renderer, RichMediaAdContentView view) {
        renderer.contentView = view;
    }

    /** Drops the view when it is the one rendered. */
    public static void c(NativeAdRendererImpl renderer, RichMediaAdContentView view) {
        if (renderer.contentView == view) {
            view.destroy();
            renderer.contentView = null;
        }
    }

    @Override
    public void onDestroyView() {
        if (contentView != null) {
            contentView.destroy();
            contentView = null;
        }
    }
}
