package log

// The app's classes under the package some screens import them from.

typealias Logger2 = logging.Logger2
