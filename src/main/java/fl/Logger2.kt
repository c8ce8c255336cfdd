package fl

/** The app's log under the package the intro screen imports it from. */
typealias Logger2 = logging.Logger2
