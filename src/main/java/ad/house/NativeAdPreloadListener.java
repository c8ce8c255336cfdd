/*
 * Listener for ads loaded ahead: the placement passed in is not kept, an expired ad's handle is
 * destroyed, and clicks are ignored.
 */
package ad.house;

import app.ads.NativeAdListener;
import adunits.AdLoadHandle;
import adunits.AdPlacement;

public final class NativeAdPreloadListener implements NativeAdListener {
    public NativeAdPreloadListener(AdPlacement type) {
    }

    @Override
    public final void onAdExpired(AdLoadHandle adLoadHandle) {
        adLoadHandle.destroy();
    }

    @Override
    public final void onAdClicked(AdLoadHandle adLoadHandle) {
    }
}
