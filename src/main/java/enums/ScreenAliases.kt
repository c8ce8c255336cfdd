package enums

// The app's classes under the package some screens import them from.

typealias CurrencyToXCashChangeEnum = app.redeem.CurrencyToXCashChangeEnum
typealias LottoCodeEnum = app.lotto.LottoCodeEnum
