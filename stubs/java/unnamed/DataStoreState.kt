// Stand-in for DataStore's internal DataStoreImpl State: ReadException, Data and the states without data.
package unnamed

sealed class DataStoreState

class ReadException(@JvmField val readException: Throwable) : DataStoreState()

class Data(@JvmField val value: Any?) : DataStoreState()

object UnInitialized : DataStoreState()

object Final : DataStoreState()

object NoData : DataStoreState()
