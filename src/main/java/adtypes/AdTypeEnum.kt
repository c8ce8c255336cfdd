/*
 * fromCode compares codes exactly, in declaration order, so a null, lower-case or unlisted code
 * becomes Rect.
 */
package adtypes

/** The kind of ad slot an ad-list entry serves (its ad_tp_cd_id); an unknown code is Rect. */
enum class AdTypeEnum(val codeId: String) {
    Rect("RECT"),
    Interstitial("INTERSTITIAL"),
    InterstitialHome("INTERSTITIAL_HOME"),
    InterstitialSub("INTERSTITIAL_SUB");

    companion object {
        @JvmStatic
        fun fromCode(codeId: String?): AdTypeEnum = values().firstOrNull { it.codeId == codeId } ?: Rect
    }
}
