/*
 * Main and XCashNoticeType share one row layout and differ only in their view type number.
 */
package app.notice

import com.ixsalor.z7.R

/**
 * Where a notice is shown: the home popup, the ending list or the XCash list. `no` is the
 * RecyclerView view type and `layoutResource` the row layout.
 */
enum class NoticeType(val no: Int, val layoutResource: Int) {
    Main(0, R.layout.holder_x_cash_notice),
    EndingEndingNoticeType(1, R.layout.holder_ending_notice),
    XCashNoticeType(2, R.layout.holder_x_cash_notice)
}
