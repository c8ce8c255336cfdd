/*
 * Formats millisecond timestamps for display. Each call turns a fixed skeleton into the best
 * pattern for the locale and formats with a fresh SimpleDateFormat, so no formatter instance is
 * shared between calls or threads.
 */
package app.date

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Dates shown in the app: each pattern is a skeleton that DateFormat turns into the locale's own
 * field order and separators.
 */
object DateUtils {
    /** Locale of the shown dates. */
    @JvmField
    var locale: Locale? = Locale.getDefault()

    enum class DatePattern(val VALUE: String) {
        /** Date with a two-digit year and the weekday. */
        YMDE_6("yyMMddE"),

        /** Date with the weekday and time to the second. */
        YMDEHMSS("yyyyMMddEHHmmss")
    }

    @JvmStatic
    fun format(type: DatePattern, timeMillis: Long): String {
        // A null locale field falls back to the device default, read at call time.
        val locale = locale ?: Locale.getDefault()
        // getBestDateTimePattern reorders the skeleton's fields per locale, so one DatePattern can
        // print in a different field order in different locales.
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, type.VALUE), locale).format(timeMillis)
    }
}
