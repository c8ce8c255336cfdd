/*
 * Holds three objects captured at construction and applies them to the argument later. Id 0 treats
 * the argument as a BannerView: it clears the banner, then either builds a CSM image content view
 * from the captured object and adds it, or reports a failure to the banner view model. Any other
 * id passes the three captured objects and the string argument, in that order, to
 * CreativeParser.c.
 */
package app.consumer;

import android.view.View;
import android.view.ViewGroup;

import com.smaato.sdk.banner.view.BannerViewDelegate$a;
import com.smaato.sdk.banner.widget.BannerView;
import com.smaato.sdk.core.api.ImpressionCountingType;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.video.vast.model.Creative;
import com.smaato.sdk.video.vast.parser.CreativeParser;
import com.smaato.sdk.video.vast.parser.RegistryXmlParser;

import java.util.List;
import java.util.Objects;

public final class CreativeConsumer implements Consumer {
    public final int dispatchId;
    public final Object first;
    public final Object second;
    /**
     * Despite its name, this holds an ImpressionCountingType only for id 0; for any other id it is
     * cast to a List.
     */
    public final Object impressionCountingType;

    @Override
    public final void accept(Object arg) {
        switch (this.dispatchId) {
            case 0:
                BannerViewDelegate$a listener = (BannerViewDelegate$a) this.first;
                Object csmObject = this.second;
                ImpressionCountingType countingType = (ImpressionCountingType) this.impressionCountingType;
                ViewGroup group = (BannerView) arg;
                // A null listener throws NullPointerException before the banner is touched.
                Objects.requireNonNull(listener);
                // The banner is cleared before the type check, so when the object is not a View
                // the banner is left empty.
                group.removeAllViews();
                if (csmObject instanceof View) {
                    listener.this$0.createCsmImageAdContentView((View) csmObject, countingType);
                    group.addView((View) listener.this$0.adContentViewReference.get());
                } else {
                    // The error message appends the object's string form, for example "Csm object
                    // is not of type View:null" when it is null.
                    listener.this$0.bannerViewModel.onFailedToCreateContentView(
                        new IllegalStateException("Csm object is not of type View:" + csmObject)
                    );
                }
                break;
            default:
                CreativeParser.c(
                    (RegistryXmlParser) this.first,
                    (Creative.Builder) this.second,
                    (List) this.impressionCountingType,
                    (String) arg
                );
                break;
        }
    }

    /**
     * The dispatch id comes last here but decides how the three objects are cast in accept.
     */
    public CreativeConsumer(Object first, Object second, Object impressionCountingType, int dispatchId) {
        this.dispatchId = dispatchId;
        this.first = first;
        this.second = second;
        this.impressionCountingType = impressionCountingType;
    }
}
