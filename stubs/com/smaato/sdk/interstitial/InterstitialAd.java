// Stand-in for the Smaato SDK's InterstitialAd: loading gives a plain placeholder ad that, shown,
// opens InterstitialAdActivity; every event goes to the EventListener given at load.
package com.smaato.sdk.interstitial;

import android.app.Activity;
import android.content.Intent;

import com.smaato.sdk.core.mvvm.model.AdResponse;
import com.smaato.sdk.interstitial.view.InterstitialAdActivity;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.interstitial.viewmodel.InterstitialAdBaseViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class InterstitialAd {
    public static final Map<String, InterstitialAd> showing = new HashMap<>();

    public final String adSpaceId;
    public final String sessionId = UUID.randomUUID().toString();
    public final AdResponse response;
    public final EventListenerNotifications notifications;
    public boolean shown;

    public InterstitialAd(AdResponse response, EventListener listener) {
        this.adSpaceId = response.request.adSpaceId;
        this.response = response;
        this.notifications = new EventListenerNotifications(this, listener);
    }

    public static void loadAd(String adSpaceId, EventListener listener) {
        new InterstitialAdBaseViewModel(listener).loadAd(adSpaceId);
    }

    public boolean isAvailableForPresentation() {
        return !shown && System.currentTimeMillis() < response.expiresAt;
    }

    public void showAd(Activity activity) {
        if (!isAvailableForPresentation()) {
            notifications.notifyError(InterstitialError.CREATIVE_RESOURCE_EXPIRED);
            return;
        }
        shown = true;
        showing.put(sessionId, this);
        activity.startActivity(new Intent(activity, InterstitialAdActivity.class)
                .putExtra(InterstitialAdActivity.EXTRA_SESSION, sessionId));
    }
}
