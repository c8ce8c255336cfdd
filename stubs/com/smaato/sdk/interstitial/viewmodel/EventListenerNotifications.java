// Stand-in for the Smaato SDK's interstitial EventListenerNotifications: tells the listener of
// each event of one ad, through the app's merged listener consumers.
package com.smaato.sdk.interstitial.viewmodel;

import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.InterstitialRequestError;

import app.dispatch.MultiActionConsumer;
import app.interstitial.listeners.ListenerCloseConsumer;
import app.interstitial.listeners.ListenerNotifyConsumer;
import app.interstitial.listeners.MultiTypeNotifyConsumer;

public final class EventListenerNotifications {
    public static final String PUBLISHER_ID = "publisher";

    public final InterstitialAd ad;
    public final EventListener listener;

    public EventListenerNotifications(InterstitialAd ad, EventListener listener) {
        this.ad = ad;
        this.listener = listener;
    }

    public void notifyLoaded() {
        Objects.onNotNull(listener, new ListenerNotifyConsumer(this, 0));
    }

    public void notifyClicked() {
        Objects.onNotNull(listener, new ListenerNotifyConsumer(this, 1));
    }

    public void notifyOpened() {
        Objects.onNotNull(listener, new app.norrelia.AdEventConsumer(this, 10));
    }

    public void notifyImpression() {
        Objects.onNotNull(listener, new MultiActionConsumer(this, 6));
    }

    public void notifyClosed() {
        Objects.onNotNull(listener, new ListenerCloseConsumer(this, 0));
    }

    public void notifyError(InterstitialError error) {
        Objects.onNotNull(listener, new MultiTypeNotifyConsumer(this, error, PUBLISHER_ID, ad.adSpaceId, 0));
    }

    public static void a(EventListenerNotifications n, EventListener l) {
        l.onAdLoaded(n.ad);
    }

    public static void j(EventListenerNotifications n, EventListener l) {
        l.onAdClicked(n.ad);
    }

    public static void f(EventListenerNotifications n, EventListener l) {
        l.onAdOpened(n.ad);
    }

    public static void g(EventListenerNotifications n, EventListener l) {
        l.onAdImpression(n.ad);
    }

    public static void b(EventListenerNotifications n, EventListener l) {
        l.onAdClosed(n.ad);
    }

    public static void m(EventListenerNotifications n, EventListener l) {
        l.onAdTTLExpired(n.ad);
    }

    public static void k(EventListenerNotifications n, InterstitialError error, String publisherId, String adSpaceId, EventListener l) {
        l.onAdError(n.ad, error);
    }

    /** A load without an ad: the listener gets the request error for the ad space. */
    public static void n(EventListenerNotifications n, String publisherId, String adSpaceId, EventListener l) {
        l.onAdFailedToLoad(new InterstitialRequestError(InterstitialError.NO_AD_AVAILABLE, publisherId, adSpaceId));
    }
}
