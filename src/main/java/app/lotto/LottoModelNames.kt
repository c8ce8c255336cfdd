package app.lotto

/** The lotto row models, under the package some screens import them from. */
typealias BallKind = app.lotto.model.BallKind

typealias ContentType = app.lotto.model.ContentType

typealias LottoRankEnum = app.lotto.model.LottoRankEnum
