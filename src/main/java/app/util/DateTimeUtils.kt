/*
 * Formats a time in milliseconds with the pattern the platform picks for the context's first
 * locale and the type's skeleton.
 */
package app.util

import android.content.Context
import android.text.format.DateFormat
import java.text.SimpleDateFormat

/**
 * Dates written out in words, in the language of the given context.
 */
object DateTimeUtils {
    enum class DateFormatType(val skeleton: String) {
        /** Year, month name and day, e.g. "March 5, 2024". */
        YEAR_MONTH_DAY_TEXT("yyyyMMMMd")
    }

    @JvmStatic
    fun formatDate(type: DateFormatType, context: Context, timeMillis: Long): String {
        val locale = context.resources.configuration.locales[0]
        // getBestDateTimePattern orders the skeleton's fields for the locale. A new
        // SimpleDateFormat is made on each call, so no formatter is shared between threads.
        return SimpleDateFormat(DateFormat.getBestDateTimePattern(locale, type.skeleton), locale).format(timeMillis)
    }
}
