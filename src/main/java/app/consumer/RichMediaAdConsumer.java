/*
 * Renders a rich media banner later from stored markup, size and impression counting type. When
 * accept gets the BannerView, it clears the banner and asks the outer delegate to build the
 * content view with its own richMediaAdContentViewCreator and the banner's context. It then adds
 * the resulting view only if the delegate's adContentViewReference holds one.
 */
package app.consumer;

import android.view.View;

import com.smaato.sdk.banner.view.BannerViewDelegate;
import com.smaato.sdk.banner.view.BannerViewDelegate$a;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;

import java.util.Objects;

public final class RichMediaAdConsumer implements Consumer {
    public final BannerViewDelegate$a listener;
    public final String markup;
    public final int width;
    public final int height;
    public final ImpressionCountingType countingType;

    @Override
    public final void accept(Object target) {
        BannerView view = (BannerView) target;
        // Fails with NullPointerException before clearing anything when no listener was given.
        Objects.requireNonNull(listener);
        // Clearing comes before creation, so a failed creation leaves an empty banner rather than
        // the previous ad.
        view.removeAllViews();
        BannerViewDelegate delegate = listener.this$0;
        delegate.createRichMediaAdContentView(
            delegate.richMediaAdContentViewCreator,
            view.getContext(),
            markup,
            width,
            height,
            false,
            countingType
        );
        // Checked because creation may leave the reference empty; adding null would fail.
        if (listener.this$0.adContentViewReference.get() != null) {
            view.addView((View) listener.this$0.adContentViewReference.get());
        }
    }

    public RichMediaAdConsumer(BannerViewDelegate$a listener, String markup, int width, int height, ImpressionCountingType countingType) {
        this.listener = listener;
        this.markup = markup;
        this.width = width;
        this.height = height;
        this.countingType = countingType;
    }
}
