/*
 * Forwards an InterstitialAd to one of two EventListener callbacks chosen by kind: kind 0 reports
 * a click and every other value reports a close.
 */
package app.interstitial.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;

public final class AdEventConsumer implements Consumer {
    public final int kind;
    public final EventListener listener;

    public AdEventConsumer(EventListener eventListener, int i) {
        this.kind = i;
        this.listener = eventListener;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                this.listener.onAdClicked((InterstitialAd) obj);
                return;
            default:
                // A non-zero kind, negative values included, lands here, and an argument that is
                // not an InterstitialAd throws ClassCastException.
                this.listener.onAdClosed((InterstitialAd) obj);
                return;
        }
    }
}
