/*
 * Wraps a captured Boolean as a Consumer: accept() passes the flag and its argument to a banner
 * helper for kind 0, or to an MRAID helper for any other kind.
 */
package app.dispatch;

import com.smaato.sdk.banner.viewmodel.BannerViewModel;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.richmedia.mraid.interactor.MraidInteractor;

public final class BooleanActionConsumer implements Consumer {
    // Selects which action accept() performs.
    public final int kind;
    public final Boolean flag;


    public BooleanActionConsumer(Boolean flag, int kind) {
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 0: {
                // The argument must be a Consumer here; any other type fails the cast with
                // ClassCastException.
                BannerViewModel.h(this.flag, (Consumer) value);
                return;
            }
            default: {
                MraidInteractor.b(this.flag, (MraidInteractor.Callback) value);
                return;
            }
        }
    }


}
