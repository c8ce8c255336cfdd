package adapters

/** The random box's app list, as its screen imports it. */
typealias EndingPopupAdapter = app.adapter.AppRecordAdapter
