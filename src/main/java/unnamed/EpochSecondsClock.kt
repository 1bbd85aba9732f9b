package unnamed

/** The wall clock in epoch seconds. */
fun interface EpochSecondsClock {
    fun now(): Long
}
