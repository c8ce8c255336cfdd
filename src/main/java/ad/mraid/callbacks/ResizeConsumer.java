/*
 * Fits two actions into the single-argument Consumer interface. Kind 0 converts two stored
 * rectangles and passes them on; any other kind forwards to a static ad-parsing helper. The three
 * untyped fields are set once in the constructor and cast in accept, so they must match the types
 * the kind expects or a ClassCastException is thrown.
 */
package ad.mraid.callbacks;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl$a;
import com.smaato.sdk.richmedia.util.RectUtils;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;
import com.smaato.sdk.video.vast.model.Ad;
import com.smaato.sdk.video.vast.parser.AdParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;

import app.dispatch.PairConsumer;

public final class ResizeConsumer implements Consumer {
    public final int kind;
    public final Object callback;
    public final Object resizeContentFrame;
    public final Object resizeContentFrameFromPx;

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                {
                    MraidPresenterImpl$a presenterCallback = (MraidPresenterImpl$a) this.callback;
                    Rect frame = (Rect) this.resizeContentFrame;
                    Rect otherFrame = (Rect) this.resizeContentFrameFromPx;
                    View view = (RichMediaAdContentView) obj;
                    // Both stored rectangles go through RectUtils.mapToPx with the accepted view's
                    // context. The pair consumer receives the converted resizeContentFrameFromPx
                    // first, the converted resizeContentFrame second, and kind 4.
                    Context context = view.getContext();
                    Rect rect = RectUtils.mapToPx(context, frame);
                    Rect otherRect = RectUtils.mapToPx(context, otherFrame);
                    com.smaato.sdk.core.util.Objects.onNotNull(presenterCallback.this$0.resizeCallback,
                            new PairConsumer(otherRect, rect, 4));
                    return;
                }
            // Every kind other than 0 takes this branch, with the fields holding a parser, an
            // Ad.Builder and a list, plus the accepted string.
            default:
                AdParser.a((RegistryXmlParser) this.callback, (Ad.Builder) this.resizeContentFrame,
                        (List) this.resizeContentFrameFromPx, (String) obj);
                return;
        }
    }

    public ResizeConsumer(Object callback, Object resizeContentFrame, Object resizeContentFrameFromPx, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.resizeContentFrame = resizeContentFrame;
        this.resizeContentFrameFromPx = resizeContentFrameFromPx;
    }
}
