package y7

/** One value of a feed or notice row's text template, with how it is to be shown. */
class MainValue(
    @JvmField val value: String,
    @JvmField val replace: ReplaceType,
    @JvmField val cast: CastType,
)
