// Stand-in for the Smaato SDK's BannerViewModel: loads the ad through the repository and puts
// the placeholder into the banner, telling the banner's listener.
package com.smaato.sdk.banner.viewmodel;

import android.graphics.Bitmap;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.widget.BannerError;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Collections;

import app.consumer.ImageAdConsumer;
import app.dispatch.BannerEventConsumer;
import app.dispatch.DelegatingConsumer;
import app.dispatch.MultiActionConsumer;
import app.dispatch.PairConsumer;

public final class BannerViewModel {
    public static final int WIDTH = 320;
    public static final int HEIGHT = 50;

    public final BannerView bannerView;
    public final BannerViewDelegate delegate;
    public final SmaatoSdkRepository repository = new SmaatoSdkRepository();

    public BannerViewModel(BannerView bannerView, BannerViewDelegate delegate) {
        this.bannerView = bannerView;
        this.delegate = delegate;
        delegate.bannerViewModel = this;
    }

    public void onAdClicked() {
        BannerView.EventListener listener = bannerView.eventListener;
        if (listener != null) {
            new BannerEventConsumer(listener, 0).accept(bannerView);
        }
    }

    public void onFailedToCreateContentView(Throwable error) {
        Objects.onNotNull(bannerView, new PairConsumer(this, BannerError.INTERNAL_ERROR, 0));
    }

    /** Reports a failure to the banner's listener. */
    public static void g(BannerViewModel viewModel, BannerError error, BannerView bannerView) {
        if (bannerView.eventListener != null) {
            bannerView.eventListener.onAdFailedToLoad(bannerView, error);
        }
    }

    /** Hands the banner's visibility to the consumer. */
    public static void h(Boolean visible, Consumer consumer) {
        consumer.accept(visible);
    }

    public static void i(BannerViewModel viewModel, Throwable error) {
        new PairConsumer(viewModel, BannerError.NO_AD_AVAILABLE, 0).accept(viewModel.bannerView);
    }

    /** Shows the delivered ad as a placeholder image and reports it loaded. */
    public static void l(BannerViewModel viewModel, AdResponse response) {
        Bitmap image = Bitmap.createBitmap(Math.max(1, response.width), Math.max(1, response.height), Bitmap.Config.ARGB_8888);
        image.eraseColor(0xFFDDDDDD);
        new ImageAdConsumer(viewModel.delegate.callback, image, response.width, response.height,
                Collections.emptyList(), ImpressionCountingType.STANDARD).accept(viewModel.bannerView);
        BannerView.EventListener listener = viewModel.bannerView.eventListener;
        if (listener != null) {
            new BannerEventConsumer(listener, 1).accept(viewModel.bannerView);
            new app.wiring.ActionConsumer(listener, 1).accept(viewModel.bannerView);
        }
    }

    public static void m(BannerViewModel viewModel, AdRequest request) {
        viewModel.repository.loadAd(request, WIDTH, HEIGHT, new DelegatingConsumer(viewModel, 0), new MultiActionConsumer(viewModel, 0));
    }
}
