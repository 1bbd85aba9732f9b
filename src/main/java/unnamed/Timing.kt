package unnamed

/** The guide's name for the app's timing log. */
typealias Timing = Log2
