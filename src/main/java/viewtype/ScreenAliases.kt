package viewtype

// The app's classes under the package some screens import them from.

typealias CurrencyToXCashViewTypeEnum = app.viewtype.CurrencyToXCashViewTypeEnum
