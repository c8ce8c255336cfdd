/*
 * Adapts two-argument callbacks to one BiConsumer: the constructor fixes a kind and a target, and
 * accept casts target and both arguments to the types that kind needs, then forwards them.
 */
package app.bridge;

import android.net.Uri;
import android.widget.ImageView;

import com.smaato.sdk.core.util.fi.BiConsumer;
import com.smaato.sdk.nativead.repository.NativeAdRepository;
import com.smaato.sdk.richmedia.widget.RichMediaAdContentView;

public final class BiActionDispatcher implements BiConsumer {
    public final int kind;
    public final Object target;
    public BiActionDispatcher(Object receiver, int value){
        this.kind = value;
        this.target = receiver;
    }
    @Override
    public final void accept(final Object first,final Object second) {
        // Only kind 0 has its own case; every other value goes to default, so target must be a
        // RichMediaAdContentView.Callback there.
        switch (kind) {
            case 0:
                NativeAdRepository.s((NativeAdRepository) target, (Uri) first,(ImageView) second); break;
            default:
                ((RichMediaAdContentView.Callback)target).onAdViolation((String) first, (String)second); break;
        }
    }

}
