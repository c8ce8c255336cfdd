package app.lotto.source

/** The users list's row kinds, as the drawing history imports them. */
typealias DataSourceType = viewtype.AdapterViewType
