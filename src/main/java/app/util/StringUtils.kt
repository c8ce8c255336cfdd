/*
 * Replaces every literal, case-sensitive match, so replace("{n} left", "{n}", "3") gives "3 left".
 */
package app.util

/**
 * Placeholder filling for the Kotlin screens: every occurrence of [oldValue] becomes [newValue].
 */
object StringUtils {
    @JvmStatic
    fun replace(text: String, oldValue: String, newValue: String): String = text.replace(oldValue, newValue)
}
