package numbers

// The app's classes under the package some screens import them from.

typealias NumberFormats = formatting.NumberFormats
