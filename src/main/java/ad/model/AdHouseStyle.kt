/*
 * fromCode compares the given code with each constant's codeId in declaration order, so a null
 * code also lands on the default.
 */
package ad.model

/** How a house ad is drawn (its ad_style_cd_id); an unknown code is RectImg. */
enum class AdHouseStyle(val codeId: String) {
    RectImg("RECT_IMG"),
    RectVideo("RECT_VIDEO"),
    FullImg("FULL_IMG"),
    FullVideo("FULL_VIDEO");

    companion object {
        @JvmStatic
        fun fromCode(codeId: String?): AdHouseStyle = values().firstOrNull { it.codeId == codeId } ?: RectImg
    }
}
