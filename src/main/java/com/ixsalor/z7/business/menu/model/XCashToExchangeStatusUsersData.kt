package com.ixsalor.z7.business.menu.model

import h9.ProfileGradientType

/**
 * One user's exchange as the exchange status list shows it: who (name, picture, profile colour),
 * when (epoch seconds), into what (currency code, or Lotto) and how much (value received, XCash
 * spent).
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
