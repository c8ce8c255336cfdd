/*
 * Fits three different actions into the single-argument Consumer interface, with kind choosing
 * which one accept runs. All three keep their inputs in the same three untyped fields, which the
 * constructor sets once and accept casts on each call. The objects passed in must therefore match
 * the types the chosen kind expects, or accept throws ClassCastException. Kind 0 works on an
 * accepted ad content view. Kind 1 and every other value pass the stored objects and the accepted
 * string to static helpers.
 */
package ad.mraid.callbacks;

import android.content.Context;
import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.dataprovider.MraidOrientationProperties;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.richmedia.widget.RichMediaWebView;
import com.smaato.sdk.video.vast.model.Extension;
import com.smaato.sdk.video.vast.parser.ExtensionParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;

import app.dispatch2.CallbackUrlConsumer;

public final class ExpandConsumer implements Consumer {
    public final int kind;
    public final Object callback;
    public final Object properties;
    public final Object url;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    MraidPresenterImpl$a presenterCallback = (MraidPresenterImpl$a) this.callback;
                    MraidOrientationProperties orientationProperties = (MraidOrientationProperties) this.properties;
                    String url = (String) this.url;
                    View view = (RichMediaAdContentView) obj;
                    // Orientation is applied with the content view's own context before
                    // expandCallback is reached, so it is already in place when that step runs.
                    // The CallbackUrlConsumer is built from the callback, the url and kind 3.
                    Context context = view.getContext();
                    presenterCallback.this$0.orientationManager.applyOrientationProperties(context, orientationProperties);
                    com.smaato.sdk.core.util.Objects.onNotNull(presenterCallback.this$0.expandCallback,
                            new CallbackUrlConsumer(presenterCallback, url, 3));
                    return;
                }
            case 1:
                // Here callback holds the content view, properties holds the web view and url
                // holds the content view callback. The accepted string is passed as the fourth
                // argument.
                RichMediaAdContentView.e((RichMediaAdContentView) this.callback, (RichMediaWebView) this.properties,
                        (RichMediaAdContentView.Callback) this.url, (String) obj);
                return;
            // Any kind other than 0 or 1 lands here, with the fields holding a parser, an
            // Extension.Builder and a list.
            default:
                ExtensionParser.a((RegistryXmlParser) this.callback, (Extension.Builder) this.properties,
                        (List) this.url, (String) obj);
                return;
        }
    }

    public ExpandConsumer(Object callback, Object properties, Object url, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.properties = properties;
        this.url = url;
    }
}
