/*
 * Stores the results of medium ad loads on the owning AdFragment. A finished cache load goes only
 * into cachedAd. A finished load goes into loadedAd, its view is added to the ad container and its
 * network name is shown. Every load finish ends by refreshing the fragment's layout.
 */
package app.ui.ads;

import com.ixsalor.z7.R;
import android.widget.RelativeLayout;

import adcore.AdItem;
import adlisteners.AdLoadListener;
import kotlin.jvm.internal.Intrinsics;
import logging.Logger2;

public final class MediumAdListener implements AdLoadListener {
    public final /* synthetic */ AdFragment fragment;

    public MediumAdListener(AdFragment adFragment) {
        this.fragment = adFragment;
    }

    @Override // adlisteners.AdLoadListener
    public final void onCacheFinish(AdItem _ad) {
        Intrinsics.checkNotNullParameter(_ad, "_ad");
        Logger2.log(android.support.v4.media.h_2.b("loadMediumAd onCacheFinish [", _ad.network.name(), "]"));
        // Only ads reporting isLoaded are kept, and the ad's listener is cleared before the ad is
        // stored.
        if (_ad.isLoaded()) {
            _ad.listener = null;
            this.fragment.cachedAd = _ad;
        }
    }

    @Override // adlisteners.AdLoadListener
    public final void onLoadFinish(AdItem _ad) {
        Intrinsics.checkNotNullParameter(_ad, "_ad");
        Logger2.log(android.support.v4.media.h_2.b("loadMediumAd onLoadFinish [", _ad.network.name(), "]"));
        if (_ad.isLoaded()) {
            _ad.listener = null;
            AdFragment adFragment = this.fragment;
            adFragment.loadedAd = _ad;
            RelativeLayout relativeLayout = (RelativeLayout) adFragment.findCachedView(R.id.fragment_ad_rl_ad);
            if (relativeLayout != null) {
                AdItem loadedAd = this.fragment.loadedAd;
                Intrinsics.checkNotNull(loadedAd);
                relativeLayout.addView(loadedAd.view);
            }
            AdFragment adFragment2 = this.fragment;
            AdItem shownAd = adFragment2.loadedAd;
            Intrinsics.checkNotNull(shownAd);
            adFragment2.setAdName(shownAd.network.name());
            AdItem currentAd = this.fragment.loadedAd;
        }
        // Runs for every load finish, including an ad that did not load, so the layout is
        // refreshed either way.
        AdFragment adFragment3 = this.fragment;
        adFragment3.updateAdLayout();
    }
}
