package redeem

// The app's classes under the package some screens import them from.

typealias LottoCodeEnum = app.lotto.LottoCodeEnum
typealias RedeemPayoutType = app.redeem.RedeemPayoutType
