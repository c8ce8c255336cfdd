/*
 * fromCode leaves Dummy out of the match, so Dummy comes back only as the fallback for null or
 * unmatched codes, and its viewId is View.NO_ID, naming no list.
 */
package ad.model

import android.view.View
import com.ixsalor.z7.R

/**
 * The four house-ad rows of the home tab, by the position code of the home-ad position list
 * (ad_tp_cd_id); [viewId] is the row's list on the home page. An unknown code is Dummy.
 */
enum class AdPositionType(val codeId: String, val viewId: Int) {
    Dummy("", View.NO_ID),
    First("HOME_AD_1", R.id.rv_home_ad_first),
    Second("HOME_AD_2", R.id.rv_home_ad_second),
    Third("HOME_AD_3", R.id.rv_home_ad_third),
    Fourth("HOME_AD_4", R.id.rv_home_ad_fourth);

    companion object {
        @JvmStatic
        fun fromCode(codeId: String?): AdPositionType = values().firstOrNull { it != Dummy && it.codeId == codeId } ?: Dummy
    }
}
