/*
 * isDue keeps its call count in AppSettings and resets it on each hit. For example, with a cycle
 * of 3 the stored count goes 1, 2, 0, and only the third call returns true.
 */
package app.currency.ui

import app.settings2.AppSettings

/**
 * When a sub page (an exchange result, the exchange status) shows an interstitial: every
 * AppSettings.interstitialSubCycle-th such page, counted across launches, or always when forced.
 */
object SubPageInterstitial {
    fun isDue(force: Boolean): Boolean {
        // A forced call neither counts nor resets.
        if (force) return true
        val cycle = AppSettings.instance.interstitialSubCycle
        // A cycle of 0 or less turns this off without touching the count.
        if (cycle <= 0) return false
        val count = AppSettings.instance.interstitialSubClickCnt + 1
        AppSettings.instance.interstitialSubClickCnt = if (count >= cycle) 0 else count
        return count >= cycle
    }
}
