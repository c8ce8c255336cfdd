// Stand-in for the Smaato SDK's RewardedInterstitialAd: a placeholder ad that, shown, starts,
// rewards and closes at once; every event goes to the EventListener given at load.
package com.smaato.sdk.rewarded;

import com.smaato.sdk.core.mvvm.model.AdRequest;
import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.core.mvvm.repository.SmaatoSdkRepository;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

public class RewardedInterstitialAd {
    public final String adSpaceId;
    public final AdResponse response;
    public final RewardedAdEventListenerNotifications notifications;
    public boolean shown;

    public RewardedInterstitialAd(String adSpaceId, AdResponse response, EventListener listener) {
        this.adSpaceId = adSpaceId;
        this.response = response;
        this.notifications = new RewardedAdEventListenerNotifications(this, listener);
    }

    public static void loadAd(String adSpaceId, EventListener listener) {
        new SmaatoSdkRepository().loadAd(new AdRequest(adSpaceId), 320, 480,
                response -> new RewardedInterstitialAd(adSpaceId, response, listener).notifications.notifyLoaded(),
                error -> new RewardedInterstitialAd(adSpaceId, null, listener).notifications.notifyFailedToLoad(error));
    }

    public boolean isAvailableForPresentation() {
        return response != null && !shown && System.currentTimeMillis() < response.expiresAt;
    }

    public void showAd() {
        if (!isAvailableForPresentation()) {
            notifications.notifyError(RewardedError.CREATIVE_RESOURCE_EXPIRED);
            return;
        }
        // Unlike the Smaato SDK, where showAd opens a full-screen ad and the reward and close
        // events come later, as the user watches and then dismisses it, this stub sends started,
        // reward and closed one after another within the call, with no screen shown.
        shown = true;
        notifications.notifyStarted();
        notifications.notifyReward();
        notifications.notifyClosed();
    }
}
