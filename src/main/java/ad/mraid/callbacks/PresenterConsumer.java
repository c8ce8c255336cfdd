/*
 * Wraps a presenter in the single-argument Consumer interface. Kind 0 passes the accepted content
 * view to MraidPresenterImpl.e, and every other kind passes the accepted Whatever to
 * MraidPresenterImpl.l.
 */
package ad.mraid.callbacks;

import com.smaato.sdk.core.util.Whatever;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.presenter.MraidPresenterImpl;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class PresenterConsumer implements Consumer {
    public final int kind;
    public final MraidPresenterImpl presenter;

    public PresenterConsumer(MraidPresenterImpl presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override // com.smaato.sdk.core.util.fi.Consumer
    public void accept(Object obj) {
        switch (kind) {
            case 0:
                MraidPresenterImpl.e(this.presenter, (RichMediaAdContentView) obj);
                return;
            // Any value other than 0 comes here, so the argument must be a Whatever or the cast
            // fails.
            default:
                MraidPresenterImpl.l(this.presenter, (Whatever) obj);
                return;
        }
    }
}
