package subscription

// The app's classes under the package some screens import them from.

typealias RequestBinder = app.rx.RequestBinder
