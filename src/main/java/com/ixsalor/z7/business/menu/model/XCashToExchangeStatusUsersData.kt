package com.ixsalor.z7.business.menu.model

import h9.ProfileGradientType

/**
 * One exchange of the exchange-status list: who exchanged (name, profile image and its gradient),
 * when (epoch seconds), the currency received and its amount, and the XCash spent.
 */
data class XCashToExchangeStatusUsersData(
    @JvmField var name: String = "",
    @JvmField var userProfileImg: String = "",
    @JvmField var profileGradientType: ProfileGradientType = ProfileGradientType.Default,
    @JvmField var timestamp: Long = 0,
    @JvmField var currencyCode: String = "",
    @JvmField var value: Double = 0.0,
    @JvmField var xCashAmount: Long = 0
)
