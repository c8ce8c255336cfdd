package app.callback

/** The home tab's fourth ad list: its clicks are AdItemCallback's kind 5 (opens the ad's link). */
typealias AdItemAction = AdItemCallback
