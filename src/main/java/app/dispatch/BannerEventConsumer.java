/*
 * Adapts a BannerView.EventListener to Consumer: accept() hands the banner view it receives to the
 * click or the load callback, chosen by kind at construction.
 */
package app.dispatch;

import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.util.fi.Consumer;

public final class BannerEventConsumer implements Consumer {
   // Selects which listener callback accept() invokes.
   public final int kind;
   public final BannerView.EventListener listener;

    public BannerEventConsumer(BannerView.EventListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

   @Override
   public final void accept(Object value) {
        switch (kind) {
            case 0: {
                this.listener.onAdClicked((BannerView) value);
                return;
            }
            // Every kind except 0 lands here, so kind 1 or -1 both report a load.
            default: {
                this.listener.onAdLoaded((BannerView) value);
                return;
            }
        }
   }
}
