// Stand-in for DataStore's internal DataStoreImpl State: je2 (ReadException), q20 (Data) and the states without data.
package unnamed

sealed class fy2

class je2(@JvmField val b: Throwable) : fy2()

class q20(@JvmField val b: Any?) : fy2()

object yl0 : fy2()

object xc3 : fy2()

object nw1 : fy2()
