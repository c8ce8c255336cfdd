/*
 * Request and Progress share the request-day label, Done has its own, and Dummy stands for any
 * status that is not recognised.
 */
package app.redeem

import com.ixsalor.z7.R

/**
 * State of a redeem (withdrawal) request: `codeId` is the server's exchange_status; each state has
 * the line shown for it and the label of its date.
 */
enum class ExchangeStatus(val codeId: String, val resStringMent: Int, val resStringDay: Int) {
    Dummy("", R.string.exchange_status_dummy_ment, R.string.exchange_status_request_day),
    Request("REQUEST", R.string.exchange_status_request_ment, R.string.exchange_status_request_day),
    Progress("PROGRESS", R.string.exchange_status_progress_ment, R.string.exchange_status_request_day),
    Done("DONE", R.string.exchange_status_done_ment, R.string.exchange_status_done_day);

    /**
     * fromCodeId matches exactly and by case: "DONE" gives Done, while "done" or null give Dummy,
     * and "" gives Dummy through Dummy's own code.
     */
    companion object {
        /** An unknown or empty code gives Dummy. */
        @JvmStatic
        fun fromCodeId(codeId: String?): ExchangeStatus = values().firstOrNull { it.codeId == codeId } ?: Dummy
    }
}
