package app.ui.adapter

/** XCashHomeFragment imports the notice list adapter under this package: the same class. */
typealias EndingNoticeAdapter = app.notice.EndingNoticeAdapter
