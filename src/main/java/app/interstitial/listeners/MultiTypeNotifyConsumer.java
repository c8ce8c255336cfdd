/*
 * Captures four objects and a kind code. When accept gets a value, it casts the four objects and
 * passes them, together with that value, to one of four static helpers. Kinds 0 and 1 work with
 * interstitial and rewarded notification objects, and the accepted value is the matching
 * EventListener. Kind 2 and every other kind work with the VAST XML parsers, and the accepted
 * value is a String. If the kind does not match the stored objects, nothing fails at construction;
 * the ClassCastException comes only when accept runs.
 */
package app.interstitial.listeners;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.viewmodel.EventListenerNotifications;
import com.smaato.sdk.rewarded.RewardedError;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;
import com.smaato.sdk.video.vast.parser.ArrayXmlClassParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;
import com.smaato.sdk.video.vast.parser.VastTreeParser;

import java.util.List;

public final class MultiTypeNotifyConsumer implements Consumer {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final Object first;
    public final Object second;

    /**
     * The arguments arrive in field order as target, payload, first and second, with kind last.
     * For kinds 0 and 1, first and second must be Strings. For the parser kinds, they must be
     * Lists.
     */
    public MultiTypeNotifyConsumer(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.first = obj3;
        this.second = obj4;
    }

    // kind selects the callback; the stored objects are passed on as its arguments
    @Override // com.smaato.sdk.core.util.fi.Consumer
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                EventListenerNotifications.k((EventListenerNotifications) this.target, (InterstitialError) this.payload,
                        (String) this.first, (String) this.second, (EventListener) obj);
                return;
            case 1:
                RewardedAdEventListenerNotifications.k((RewardedAdEventListenerNotifications) this.target, (RewardedError) this.payload,
                        (String) this.first, (String) this.second, (com.smaato.sdk.rewarded.EventListener) obj);
                return;
            case 2:
                ArrayXmlClassParser.c((ArrayXmlClassParser) this.target, (RegistryXmlParser) this.payload, (List) this.first, (List) this.second, (String) obj);
                return;
            default:
                // In this branch target is cast to RegistryXmlParser, not ArrayXmlClassParser, and
                // payload, first and second must all be Lists.
                VastTreeParser.a((RegistryXmlParser) this.target, (List) this.payload, (List) this.first, (List) this.second, (String) obj);
                return;
        }
    }
}
