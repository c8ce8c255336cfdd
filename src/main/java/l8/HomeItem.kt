package l8

import ad.target.WebTarget
import app.model.NoticeData
import geo.country.BooleanEnum
import h9.ProfileGradientType
import y7.MainValue

/** The notice row as ItemListParser builds it into HomeCache: the app's one notice row type. */
class HomeItem(
    index: Long,
    uniqueKey: String,
    highlighted: BooleanEnum,
    imageUrl: String,
    background: ProfileGradientType,
    titleFormat: String,
    titleArgs: ArrayList<MainValue>,
    subFormat: String,
    subArgs: ArrayList<MainValue>,
    regDt: Long,
    isLending: BooleanEnum,
    lendingUrl: String,
    lendingType: WebTarget,
) : NoticeData(index, uniqueKey, highlighted, imageUrl, background, titleFormat, titleArgs, subFormat, subArgs, regDt, isLending, lendingUrl, lendingType)
