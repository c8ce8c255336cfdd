/*
 * Adapter contract an interstitial ad drives: initialize with a context, attach a listener, show,
 * and release.
 */
package interstitial;

import android.content.Context;

public interface InterstitialAdapter extends com.yahoo.ads.b_2 {

    void initialize(Context context);

    void setListener(InterstitialAdapter.AdapterListener listener);

    void show();

    void release();

    interface AdapterListener {
    }
}
