/*
 * Adapts a one-argument Consumer to four different callback targets, picking the target by the tag
 * fixed at construction. The two stored objects are bound when the consumer is built and are
 * combined with the value later passed to accept. One class can therefore serve several call sites
 * that each need two captured values plus one delivered argument.
 */
package app.callbacks;

import com.smaato.sdk.core.csm.Network;
import com.smaato.sdk.core.mvvm.view.SmaatoSdkViewDelegate;
import com.smaato.sdk.core.ui.AdContentView;
import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.EventListener;
import com.smaato.sdk.interstitial.InterstitialAd;
import com.smaato.sdk.interstitial.InterstitialError;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmAdLoader;
import com.smaato.sdk.interstitial.model.csm.InterstitialCsmBaseDelegate;
import com.smaato.sdk.video.vast.widget.element.VastElementException;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenter;
import com.smaato.sdk.video.vast.widget.element.VastElementPresenterImpl;

public final class AdCallbackConsumer implements Consumer{
    /**
     * These are captured arguments whose expected types depend on tag; a mismatch shows up as a
     * ClassCastException only when accept runs.
     */
    public final Object first, second;
    // selects which callback this instance forwards to
    public final int tag;

    public AdCallbackConsumer(Object first, Object second, int tag){
        this.tag = tag;
        this.first = first;
        this.second = second;
    }

    @Override
    public void accept(Object value){
        // Any tag other than 0, 1 or 2 falls through to the default branch, so an unexpected tag
        // is treated like 3 rather than rejected.
        switch(tag){
            case 0:
                SmaatoSdkViewDelegate.a((SmaatoSdkViewDelegate) this.first,
                        (AdContentView) this.second, (Boolean) value);
                break;
            case 1:
                ((EventListener) value).onAdError((InterstitialAd) this.first,
                        (InterstitialError) this.second);
                break;
            case 2:
                InterstitialCsmAdLoader.b((InterstitialCsmAdLoader) this.first,
                        (Network) this.second, (InterstitialCsmBaseDelegate) value);
                break;
            default:
                VastElementPresenterImpl.a((VastElementPresenterImpl) this.first,
                        (VastElementException) this.second, (VastElementPresenter.Listener) value);
        }
    }
}
