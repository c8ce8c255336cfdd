package app.home

/** HomeFragment's menu-tile and ad-dialog-close listener is MenuClickListener (kind 0 tiles, 1 close). */
typealias HomeListener = MenuClickListener

/** HomeFragment's native ad listener is MainAdListener. */
typealias HomeAdLoadCallback = MainAdListener
