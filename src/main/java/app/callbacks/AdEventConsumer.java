/*
 * Binds three captured objects to a Consumer so that a value delivered later completes a two-way
 * dispatch. Tag 0 treats the delivered value as an ad content view, while every other tag treats
 * it as an interstitial event listener and passes it two captured strings.
 */
package app.callbacks;

import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class AdEventConsumer implements Consumer{
    public final Object owner, arg1, arg2;
    // selects which callback this instance forwards to
    public final int tag;

    public AdEventConsumer(Object owner, Object arg1, Object arg2, int tag){
        this.tag=tag;
        this.owner=owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void accept(Object content){
        // Casts happen at call time, so captured objects of the wrong type for the tag fail only
        // when accept is invoked, not at construction.
        switch(tag){
            case 0:
                SmaatoSdkViewDelegate.c((SmaatoSdkViewDelegate) this.owner,
                        (ImpressionCountingType) this.arg1,
                        (Runnable) this.arg2, (AdContentView) content);
                break;
            default:
                EventListenerNotifications.n(
                        (EventListenerNotifications) this.owner, (String) this.arg1,
                        (String) this.arg2, (EventListener) content);
        }

    }
}
