package formatting

import app.date.DateUtils
import com.ixsalor.z7.business.user.model.EtcData

/** The session's figures as the exchange result shows them. */
object SessionTextFormatter {
    /** When the next exchange is credited (the end of the exchange interval), as a date and time. */
    fun format(etcData: EtcData): String =
        if (etcData.nextExchangeToTimestamp <= 0) "" else DateUtils.format(DateUtils.DatePattern.YMDEHMSS, etcData.nextExchangeToTimestamp * 1000)
}
