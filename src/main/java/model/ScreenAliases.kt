package model

// The app's classes under the package some screens import them from.

typealias ChangeSign = app.redeem.ChangeSign
