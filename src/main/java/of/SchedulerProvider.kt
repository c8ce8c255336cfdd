package of

/** The main-thread scheduler under the name the tutorial screen uses. */
typealias SchedulerProvider = UiSchedulers
