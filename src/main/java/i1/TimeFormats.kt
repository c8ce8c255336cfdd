package i1

/**
 * Times in notice templates, from a value in epoch seconds: the time left until it, or the time
 * since it.
 */
object TimeFormats {
    /** Time left as hours, minutes and seconds, e.g. "26:04:09"; "00:00:00" once passed. */
    @JvmStatic
    fun countDownTimer(value: String): String {
        val left = maxOf(0L, value.trim().toLong() - nowSeconds())
        return String.format("%02d:%02d:%02d", left / 3600, left % 3600 / 60, left % 60)
    }

    /** Time left in its largest whole unit, e.g. "2d", "5h", "12m", "40s". */
    @JvmStatic
    fun countDownShort(value: String): String = shortUnit(maxOf(0L, value.trim().toLong() - nowSeconds()))

    /** Time since it in its largest whole unit, e.g. "3h"; a future value gives "0s". */
    @JvmStatic
    fun beforeTimeShort(value: String): String = shortUnit(maxOf(0L, nowSeconds() - value.trim().toLong()))

    private fun nowSeconds(): Long = System.currentTimeMillis() / 1000

    private fun shortUnit(seconds: Long): String = when {
        seconds >= 86400 -> "${seconds / 86400}d"
        seconds >= 3600 -> "${seconds / 3600}h"
        seconds >= 60 -> "${seconds / 60}m"
        else -> "${seconds}s"
    }
}
