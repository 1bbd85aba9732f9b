/*
 * Produces a result for a PlaylistSource according to mode. Mode 0 loads with the flag, turns any
 * thrown error into a LoadFailure and pairs the outcome with the flag. Other modes read the store
 * and wrap the data with its hash code, using 0 when the read returns null.
 */
package unnamed

class RetryResultLambda(val source: PlaylistSource, val timeout: Int, val mode: Byte) : suspend (Boolean) -> Any {

    override suspend fun invoke(flag: Boolean): Any {
        return when (mode) {
            0.toByte() -> {
                val result: LoadResult = try {
                    source.load(flag) as LoadResult
                } catch (e: Throwable) {
                    // with the flag set, the counter's value replaces the default
                    val count = if (flag) source.counter().value() else timeout
                    LoadFailure(e, count)
                }
                ResultPair(result, flag)
            }

            else -> {
                val data = (source.store.value as Store).read(StoreQuery(3, null))
                val count = if (flag) source.counter().value() else timeout
                StateResult(data?.hashCode() ?: 0, count, data)
            }
        }
    }
}
