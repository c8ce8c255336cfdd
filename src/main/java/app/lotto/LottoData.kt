package app.lotto

import java.util.Calendar

/**
 * The lotto round the home screen counts down to: its draw time (epoch seconds, also as a
 * calendar), its prize pool and what the round carries from the last one.
 */
object LottoData {
    @JvmField
    var lottoDt: Long = 0
    @JvmField
    var amountTotal: Long = 0
    @JvmField
    var amountForward: Long = 0
    @JvmField
    val lottoCalendar: Calendar = Calendar.getInstance()
}
