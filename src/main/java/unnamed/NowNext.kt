package unnamed

/** The programme on now and the one after it; either can be unknown. */
data class NowNext(@JvmField val now: Programme?, @JvmField val next: Programme?)
