// Stand-in for the Smaato SDK's BannerView: asked for an ad, it shows a plain placeholder image
// and reports through its EventListener.
package com.smaato.sdk.banner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.mvvm.model.AdRequest;

import app.consumer.ActionConsumer;
import app.dispatch.DispatchConsumer;

public class BannerView extends FrameLayout {
    public interface EventListener {
        void onAdLoaded(BannerView bannerView);

        void onAdFailedToLoad(BannerView bannerView, BannerError error);

        void onAdImpression(BannerView bannerView);

        void onAdClicked(BannerView bannerView);

        void onAdTTLExpired(BannerView bannerView);
    }

    public EventListener eventListener;
    public final BannerViewModel viewModel;

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewModel = new BannerViewModel(this, new BannerViewDelegate());
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * Takes only the ad space id, unlike the Smaato SDK's BannerView, whose loadAd also takes a
     * BannerAdSize.
     */
    public void loadAd(String adSpaceId) {
        new DispatchConsumer(viewModel, 0).accept(new AdRequest(adSpaceId));
    }

    public void destroy() {
        ActionConsumer.CLEAR_VIEWS.accept(this);
        viewModel.delegate.adContentViewReference.set(null);
    }
}
