/*
 * from() turns the server's code into a type by exact, case-sensitive match: WEB_INTERNAL gives
 * WebInternal, while web_internal gives Dummy.
 */
package app.announce

/**
 * Where a tap on a news notice leads (the server's lending_tp): nowhere (Dummy), the app's web
 * view (WebInternal) or another app (WebExternal).
 */
enum class AnnounceLendingTp(val code: String) {
    /**
     * from() never matches Dummy by its code; only the fallback returns it.
     */
    Dummy(""),
    WebInternal("WEB_INTERNAL"),
    WebExternal("WEB_EXTERNAL");

    companion object {
        /** An unknown or empty code gives Dummy. */
        fun from(code: String): AnnounceLendingTp = values().firstOrNull { it != Dummy && it.code == code } ?: Dummy
    }
}
