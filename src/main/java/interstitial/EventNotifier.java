/*
 * Task that forwards a named event to the ad's listener through onEvent, reading the listener at
 * run time and skipping the call when none is set.
 */
package interstitial;

import java.util.Map;

import concurrent.GuardedTask;

public final class EventNotifier extends GuardedTask {

    public final InterstitialAd2.AdEventSource adRef;

    public final String eventName;

    public final String eventSource;

    public final Map eventArgs;

    @Override
    public final void execute() {
        InterstitialAd2.InterstitialAdListener listener = adRef.outer.listener;
        if (listener != null) {
            listener.onEvent(adRef.outer, eventName, eventSource, eventArgs);
        }
    }

    public EventNotifier(InterstitialAd2.AdEventSource adRef, String eventName) {
        super();
        this.adRef = adRef;
        this.eventName = eventName;
        // Every instance gets the source "onVideoComplete" and null arguments, whatever event name
        // is passed in.
        this.eventSource = "onVideoComplete";
        this.eventArgs = null;
    }
}
