/*
 * Passes the stored EventListenerNotifications and the incoming EventListener to one of two static
 * helpers on that class. Kind 0 selects a, and every other kind value selects j.
 */
package app.interstitial.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;

public final class ListenerNotifyConsumer implements Consumer {
    public final int kind;
    public final EventListenerNotifications notifications;

    public ListenerNotifyConsumer(EventListenerNotifications eventListenerNotifications, int i) {
        this.kind = i;
        this.notifications = eventListenerNotifications;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        // The argument must be an EventListener, or the cast throws ClassCastException before
        // either helper runs.
        switch (this.kind) {
            case 0:
                EventListenerNotifications.a(this.notifications, (EventListener) obj);
                return;
            default:
                EventListenerNotifications.j(this.notifications, (EventListener) obj);
                return;
        }
    }
}
