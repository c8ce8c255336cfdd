package lotto

// The app's classes under the package some screens import them from.

typealias LottoCodeEnum = app.lotto.LottoCodeEnum
