package app.callback

/** The home tab's second ad list: its clicks are ClickDispatcher's kind 10 (opens the ad's link). */
typealias AdItemListener = app.click.ClickDispatcher
