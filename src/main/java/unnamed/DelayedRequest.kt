/*
 * Invoking it calls the fetcher with the stored key and a new PackedPosition built from the
 * config's position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class DelayedRequest(
    private val fetcher: suspend (PressScope, PackedPosition) -> Unit,
    private val key: PressScope,
    private val config: DownEvent,
    private val mode: Byte
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val holder = PackedPosition(config.position)
        fetcher(key, holder)
    }
}
