/*
 * Runs a node's pointer handler on the node; a session waits for readiness, launches watching,
 * then handles each distinct value.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.launch

internal suspend fun PointerInputHandlerNode.PointerInputCoroutine() {
    val handler: PointerInputEventHandler = pointerInputEventHandler
    with(handler) { this@PointerInputCoroutine.invoke() }
}

internal suspend fun StateSession.sessionCoroutine() {
    // Suspends until readyState yields true.
    awaitFirst(readyState) { ready -> ready }
    scope.launch { startWatching() }
    distinctChanges(valueChanges(valueState)).collect { value -> handleValue(value) }
}
