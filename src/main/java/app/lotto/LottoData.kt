/*
 * Holds the latest draw values as mutable static fields; until they are filled, every amount is 0
 * and the calendar stands at epoch 0.
 */
package app.lotto

import java.util.Calendar

/**
 * The lotto draw the home screen counts down to, as the server's lotto summary last gave it:
 * its draw time (epoch seconds, and as a calendar), the prize pool and the amount carried over.
 */
object LottoData {
    @JvmField
    var lottoDt: Long = 0

    @JvmField
    var amountTotal: Long = 0

    @JvmField
    var amountForward: Long = 0

    @JvmField
    val lottoCalendar: Calendar = Calendar.getInstance().apply { timeInMillis = 0 }
}
