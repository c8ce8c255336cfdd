package app.model

// The app's classes under the package some screens import them from.

typealias RedeemAccountType = app.redeem.RedeemAccountType
typealias RedeemPayoutType = app.redeem.RedeemPayoutType
