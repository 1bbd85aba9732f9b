package unnamed

/** The wall clock in epoch seconds. */
fun interface Clock {
    fun now(): Long
}
