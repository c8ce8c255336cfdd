/*
 * Shows each native ad as soon as it loads, by calling show on its AdLoadHandle.
 */
package app.currency.ui

import adunits.AdLoadHandle
import app.ads.NativeAdListener

/**
 * The native-ad listener of a menu page: the ad that has loaded for the page's slot is put in
 * place of the slot's placeholder.
 */
class PageAdCallback(val page: Any) : NativeAdListener {
    override fun onAdLoaded(adLoadHandle: AdLoadHandle) {
        adLoadHandle.show()
    }
}

