/*
 * Passes the stored EventListenerNotifications and the incoming EventListener to one of two static
 * helpers on EventListenerNotifications. Kind 0 selects b, and every other kind value selects m.
 */
package app.interstitial.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class ListenerCloseConsumer implements Consumer {
    public final int kind;
    public final EventListenerNotifications notifications;

    public ListenerCloseConsumer(EventListenerNotifications eventListenerNotifications, int i) {
        this.kind = i;
        this.notifications = eventListenerNotifications;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The argument must be an EventListener, or the cast throws ClassCastException before
        // either helper runs.
        switch (this.kind) {
            case 0:
                EventListenerNotifications.b(this.notifications, (EventListener) obj);
                return;
            default:
                EventListenerNotifications.m(this.notifications, (EventListener) obj);
                return;
        }
    }
}
