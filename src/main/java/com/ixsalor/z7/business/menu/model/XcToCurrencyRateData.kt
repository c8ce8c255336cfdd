package com.ixsalor.z7.business.menu.model

/**
 * XCash for one unit of a currency at one second.
 */
data class XcToCurrencyRateData(@JvmField var currencyCode: String = "", @JvmField var value: Long = 0)
