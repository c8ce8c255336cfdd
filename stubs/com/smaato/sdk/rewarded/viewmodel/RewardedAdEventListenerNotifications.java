// Stand-in for the Smaato SDK's rewarded RewardedAdEventListenerNotifications: tells the listener
// of each event of one ad, through the app's merged listener consumers.
package com.smaato.sdk.rewarded.viewmodel;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.RewardedInterstitialAd;

import ad.listeners.SwitchConsumer;
import app.dispatch.DelegatingConsumer;
import app.dispatch.DispatchConsumer;
import app.dispatch.MultiActionConsumer;
import app.interstitial.listeners.MultiTypeNotifyConsumer;

public final class RewardedAdEventListenerNotifications {
    public final RewardedInterstitialAd ad;
    public final EventListener listener;

    public RewardedAdEventListenerNotifications(RewardedInterstitialAd ad, EventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void notifyLoaded() {
        Objects.onNotNull(listener, l -> new DispatchConsumer(l, 11).accept(ad));
    }

    public void notifyFailedToLoad(Throwable error) {
        Objects.onNotNull(listener, new app.consumer.DispatchConsumer(this, error, 2));
    }

    public void notifyStarted() {
        Objects.onNotNull(listener, new MultiActionConsumer(this, 9));
    }

    public void notifyReward() {
        Objects.onNotNull(listener, new SwitchConsumer(this, 11));
    }

    public void notifyClosed() {
        Objects.onNotNull(listener, new DelegatingConsumer(this, 10));
    }

    public void notifyError(RewardedError error) {
        Objects.onNotNull(listener, new MultiTypeNotifyConsumer(this, error, "publisher", ad.adSpaceId, 1));
    }

    public static void a(RewardedAdEventListenerNotifications n, EventListener l) {
        new MultiActionConsumer(l, 10).accept(n.ad);
    }

    public static void c(RewardedAdEventListenerNotifications n, EventListener l) {
        new SwitchConsumer(l, 12).accept(n.ad);
    }

    public static void i(RewardedAdEventListenerNotifications n, EventListener l) {
        new app.norrelia.AdEventConsumer(l, 13).accept(n.ad);
    }

    public static void e(RewardedAdEventListenerNotifications n, EventListener l) {
        l.onAdClosed(n.ad);
    }

    public static void j(RewardedAdEventListenerNotifications n, Throwable error, EventListener l) {
        l.onAdFailedToLoad(n.ad, RewardedError.NO_AD_AVAILABLE);
    }

    public static void k(RewardedAdEventListenerNotifications n, RewardedError error, String publisherId, String adSpaceId, EventListener l) {
        l.onAdError(n.ad, error);
    }
}
