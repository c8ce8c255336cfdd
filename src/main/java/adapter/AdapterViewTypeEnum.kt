package adapter

/** The users list's row kinds, as the models import them. */
typealias AdapterViewTypeEnum = viewtype.AdapterViewType
