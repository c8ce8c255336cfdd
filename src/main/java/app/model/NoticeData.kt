package app.model

import ad.target.WebTarget
import geo.country.BooleanEnum
import h9.ProfileGradientType
import y7.MainValue

/**
 * One row of the ending/XCash notice list (the server's home feed items): a profile picture on a
 * gradient, a main and a sub text built from templates and their values, and where a tap leads.
 * ItemListParser builds them into HomeCache.items; EndingNoticeAdapter shows them.
 */
open class NoticeData(
    @JvmField val index: Long,
    @JvmField val uniqueKey: String,
    /** True: the picture is cut to a circle. */
    @JvmField val highlighted: BooleanEnum,
    @JvmField val imageUrl: String,
    @JvmField val background: ProfileGradientType,
    @JvmField val titleFormat: String,
    @JvmField val titleArgs: ArrayList<MainValue>,
    @JvmField val subFormat: String,
    @JvmField val subArgs: ArrayList<MainValue>,
    @JvmField val regDt: Long,
    @JvmField val isLending: BooleanEnum,
    @JvmField val lendingUrl: String,
    @JvmField val lendingType: WebTarget,
)
