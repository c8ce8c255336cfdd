/*
 * Callbacks about one native ad, each passed the AdLoadHandle it concerns, so one listener can
 * tell several ads apart.
 */
package app.ads;

import adunits.AdLoadHandle;

/**
 * Events of one native ad (an AdLoadHandle). Every event has an empty default, so a listener
 * implements only the ones it uses.
 */
public interface NativeAdListener {
    /** The ad has loaded and may be shown. */
    default void onAdLoaded(AdLoadHandle adLoadHandle) {
    }

    /** No ad came: the slot is off or the network had none. */
    default void onAdFailed(AdLoadHandle adLoadHandle) {
    }

    /** The shown ad was taken off the screen. */
    default void onAdClosed(AdLoadHandle adLoadHandle) {
    }

    /** The loaded ad is too old to be shown. */
    default void onAdExpired(AdLoadHandle adLoadHandle) {
    }

    /**
     * Like the other events, a click is ignored unless the listener overrides this.
     */
    default void onAdClicked(AdLoadHandle adLoadHandle) {
    }
}
