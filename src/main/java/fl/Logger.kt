package fl

/** The app's log under the other name the tutorial imports it by. */
typealias Logger = logging.Logger2
