// Stand-in for the Smaato SDK's interstitial view model: asks the repository for an ad and tells
// the listener it loaded or failed.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import app.dispatch.DispatchConsumer;

public final class InterstitialAdBaseViewModel {
    public final EventListener listener;
    public final SmaatoSdkRepository repository = new SmaatoSdkRepository();
    public String adSpaceId;

    public InterstitialAdBaseViewModel(EventListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adSpaceId) {
        this.adSpaceId = adSpaceId;
        repository.loadAd(new AdRequest(adSpaceId), 320, 480,
                response -> new InterstitialAd(response, listener).notifications.notifyLoaded(),
                new DispatchConsumer(this, 9));
    }

    /** A failed load: the listener is told the ad space has no ad. */
    public static void g(InterstitialAdBaseViewModel viewModel, Throwable error) {
        InterstitialRequestError requestError = new InterstitialRequestError(InterstitialError.NO_AD_AVAILABLE,
                EventListenerNotifications.PUBLISHER_ID, viewModel.adSpaceId);
        new app.wiring.ActionConsumer(requestError, 5).accept(viewModel.listener);
    }
}
