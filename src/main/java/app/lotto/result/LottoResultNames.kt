package app.lotto.result

/** The lotto row models, under the package the drawing history imports them from. */
typealias BallKind = app.lotto.model.BallKind

typealias LottoRankEnum = app.lotto.model.LottoRankEnum
