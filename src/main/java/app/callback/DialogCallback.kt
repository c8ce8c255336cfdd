package app.callback

/** Kotlin screens import the dialog-button listener group under this package too. */
typealias DialogCallback = callbacks.DialogCallback
