package com.ixsalor.z7.business.menu.model

/**
 * One currency's XC rate over a minute: XCash per unit at second 0 and the steps to the other
 * seconds ("|"-joined deltas, "xN" for N unchanged seconds).
 */
data class XcToCurrencyRateMetaDataSub(
    @JvmField
    var currencyCode: String = "",
    @JvmField var valueStart: Long = 0,
    @JvmField var values: String = "x59"
)
