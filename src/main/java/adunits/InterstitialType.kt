/*
 * Its name(), for example "InterstitialHome", is passed unchanged to InterstitialAd.loadAd.
 */
package adunits

/** Which interstitial slot an InterstitialAd2 loads; the name is its ad space id. */
enum class InterstitialType {
    InterstitialHome
}
