/*
 * sparseArray maps a view-type number back to its style, and fromCode scans the codeIds in
 * declaration order.
 */
package ads

import android.util.SparseArray

/**
 * How a home house ad is drawn (ad_style_cd_id of the ad-by-position reply); `no` is the row's
 * view type in HomeAdAdapter. An unknown code is RoundedRectPadding.
 */
enum class HomeAdStyle(val no: Int, val codeId: String) {
    /**
     * Each no must stay unique: a repeated no would let put() overwrite the earlier style in
     * sparseArray.
     */
    RoundedRectPadding(0, "ROUNDED_RECT_PADDING"),
    RectPadding(1, "RECT_PADDING"),
    Wide(2, "WIDE");

    companion object {
        @JvmField
        val sparseArray = SparseArray<HomeAdStyle>().apply { values().forEach { put(it.no, it) } }

        @JvmStatic
        fun fromCode(codeId: String?): HomeAdStyle = values().firstOrNull { it.codeId == codeId } ?: RoundedRectPadding
    }
}
