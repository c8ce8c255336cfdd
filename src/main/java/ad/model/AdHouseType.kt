/*
 * fromCode scans the constants for an equal codeId; null or any unmatched code returns Dummy.
 */
package ad.model

/** Which house-ad list an AdConfigRecord came from (house_ad_rect or house_ad_interstitial). */
enum class AdHouseType(val codeId: String) {
    Dummy(""),
    Rect("RECT"),
    Interstitial("INTERSTITIAL");

    companion object {
        @JvmStatic
        fun fromCode(codeId: String?): AdHouseType = values().firstOrNull { it.codeId == codeId } ?: Dummy
    }
}
