package formatting

import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Locale

/**
 * Shared number formatting: amounts with grouping ("1,234,567"), decimals with a fixed number of
 * fraction digits ("1,234.50"), and the reverse for typed amounts.
 */
object NumberFormats {
    /** Grouped, up to three fraction digits. */
    @JvmField
    val numberFormat: NumberFormat? = NumberFormat.getNumberInstance(Locale.US)

    /** Grouped, two fraction digits unless a caller sets others before use. */
    @JvmField
    val numberFormatPoint: NumberFormat? = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = 2
        maximumFractionDigits = 2
    }

    @JvmStatic
    fun format(value: Long): String = NumberFormat.getNumberInstance(Locale.US).format(value)

    /** Grouped, with at most two fraction digits: 12.5 gives "12.5", 3.0 gives "3". */
    @JvmStatic
    fun format(value: Double): String = NumberFormat.getNumberInstance(Locale.US).apply {
        maximumFractionDigits = 2
        roundingMode = RoundingMode.HALF_UP
    }.format(value)

    /** Grouped, with exactly [digits] fraction digits, rounded half up: (1234.5, 2) gives "1,234.50". */
    @JvmStatic
    fun format(value: Double, digits: Int): String = NumberFormat.getNumberInstance(Locale.US).apply {
        minimumFractionDigits = digits
        maximumFractionDigits = digits
        roundingMode = RoundingMode.HALF_UP
    }.format(value)

    /**
     * Reads an amount as typed or shown: grouping commas and other marks are dropped, so
     * "1,234.5" gives 1234.5. Text without a number gives 0.
     */
    @JvmStatic
    fun parseAmount(text: String?): Double {
        val digits = (text ?: "").filter { it.isDigit() || it == '.' || it == '-' }
        return digits.toDoubleOrNull() ?: 0.0
    }
}
