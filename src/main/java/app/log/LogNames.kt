package app.log

/** The app's log, under the package and names some screens import it with. */
typealias Logger2 = logging.Logger2

typealias AppLog = logging.Logger2
