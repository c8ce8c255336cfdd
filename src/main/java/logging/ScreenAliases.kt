package logging

// The app's classes under the package some screens import them from.

typealias Logger = logging.Logger2
