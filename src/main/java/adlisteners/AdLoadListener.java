/*
 * Implemented by whoever starts an AdItem; AdItem picks one of the two methods from its forCache
 * flag.
 */
package adlisteners;

import adcore.AdItem;

/**
 * Load results of an AdItem: onCacheFinish for an ad loaded ahead for later, onLoadFinish for an ad
 * to show now. Both come whether or not the ad loaded (AdItem.isLoaded tells).
 */
public interface AdLoadListener {
    void onCacheFinish(AdItem ad);

    void onLoadFinish(AdItem ad);
}
