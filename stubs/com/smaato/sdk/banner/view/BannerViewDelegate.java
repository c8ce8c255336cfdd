// Stand-in for the Smaato SDK's BannerViewDelegate: creates the banner's content views and keeps
// the current one.
package com.smaato.sdk.banner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.model.imagead.ImageAdContentView;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class BannerViewDelegate {
    /** Builds rich media content views. */
    public interface RichMediaAdContentViewCreator {
        RichMediaAdContentView create(Context context, String markup, int width, int height, boolean isVideo);
    }

    public final AtomicReference<AdContentView> adContentViewReference = new AtomicReference<>();
    public BannerViewModel bannerViewModel;
    public final RichMediaAdContentViewCreator richMediaAdContentViewCreator = RichMediaAdContentView::new;
    public final BannerViewDelegate$a callback = new BannerViewDelegate$a(this);

    public void createImageAdContentView(Context context, Bitmap image, int width, int height, List tags, ImpressionCountingType type) {
        ImageAdContentView view = new ImageAdContentView(context, image, v -> bannerViewModel.onAdClicked());
        view.setMinimumWidth(width);
        view.setMinimumHeight(height);
        view.setTag(tags);
        adContentViewReference.set(view);
    }

    public void createCsmImageAdContentView(View csmView, ImpressionCountingType type) {
        ImageAdContentView view = new ImageAdContentView(csmView.getContext(), null, v -> bannerViewModel.onAdClicked());
        view.addView(csmView);
        adContentViewReference.set(view);
    }

    public void createRichMediaAdContentView(RichMediaAdContentViewCreator creator, Context context, String markup, int width, int height, boolean isVideo, ImpressionCountingType type) {
        adContentViewReference.set(creator.create(context, markup, width, height, isVideo));
    }

    /** Puts the content view into the banner when it differs from the one shown. */
    public static void e(BannerViewDelegate delegate, AdContentView view, BannerView bannerView) {
        if (delegate.adContentViewReference.get() != view) {
            bannerView.removeAllViews();
            delegate.adContentViewReference.set(view);
            bannerView.addView(view);
        }
    }
}
