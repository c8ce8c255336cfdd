package state

// The app's classes under the package some screens import them from.

typealias DataChangeType = app.state.DataChangeType
