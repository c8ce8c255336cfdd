/*
 * Holds a fixed key and value and hands them, together with the consumer it accepts, to one of two
 * static helpers chosen by kind. Kind 0 goes to MraidPresenterImpl.h with a BiConsumer; any other
 * kind goes to RegistryXmlParser.d with a Consumer.
 */
package ad.mraid.callbacks;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

public final class StringPairConsumer implements Consumer {
    public final int kind;
    public final String key;
    public final String value;

    public StringPairConsumer(String key, String value, int kind) {
        this.kind = kind;
        this.key = key;
        this.value = value;
    }

    @Override
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidPresenterImpl.h(this.key, this.value, (BiConsumer) obj);
                return;
            default:
                RegistryXmlParser.d(this.key, this.value, (Consumer) obj);
                return;
        }
    }
}
