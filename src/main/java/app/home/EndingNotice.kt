package app.home

/** The ending-notice row XCashHomeFragment lists is the app's one notice row type. */
typealias EndingNotice = app.model.NoticeData
