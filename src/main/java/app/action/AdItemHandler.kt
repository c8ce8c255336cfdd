package app.action

/** The home tab's third ad list: its clicks are ClickListener's kind 4 (opens the ad's link). */
typealias AdItemHandler = app.ui.ads.ClickListener
