/*
 * Styles 1 to 4 share the small shimmer and 5 to 8 share the large one, so the placeholder's size
 * depends only on the style group. fromValue leaves Dummy out of the match, so Dummy is only the
 * fallback: "STYLE_9" gives Dummy, while "STYLE_5" gives Style5 with the large shimmer.
 */
package adunits

import com.ixsalor.z7.R

/**
 * The layout style of a native ad slot, by the style code the server sends (ad_native_ad_style_*,
 * "STYLE_1".."STYLE_8"). [layoutIdShimmer] is the placeholder a screen shows in the slot while the
 * ad loads; Dummy (slot off or unknown style) has the empty dummy shimmer, which screens skip.
 */
enum class AdLayout(val codeId: String, val layoutIdShimmer: Int) {
    Dummy("", R.layout.layout_native_ad_dummy_shimmer),
    Style1("STYLE_1", R.layout.layout_native_ad_shimmer_small),
    Style2("STYLE_2", R.layout.layout_native_ad_shimmer_small),
    Style3("STYLE_3", R.layout.layout_native_ad_shimmer_small),
    Style4("STYLE_4", R.layout.layout_native_ad_shimmer_small),
    Style5("STYLE_5", R.layout.layout_native_ad_shimmer_large),
    Style6("STYLE_6", R.layout.layout_native_ad_shimmer_large),
    Style7("STYLE_7", R.layout.layout_native_ad_shimmer_large),
    Style8("STYLE_8", R.layout.layout_native_ad_shimmer_large);

    companion object {
        /** The style with this code; an unknown or empty code is Dummy. */
        @JvmStatic
        fun fromValue(codeId: String?): AdLayout = values().firstOrNull { it != Dummy && it.codeId == codeId } ?: Dummy
    }
}
