/*
 * Picks one of several suspend routines by state and casts seq, source and info to the types that
 * branch expects, so passing the wrong types for a state throws ClassCastException. Branch 0
 * scrolls a lazy list to the selected item, and 1 streams values from a store. Branch 2 copies a
 * flow into produced state, and 3 probes a playlist URL and imports it. Any other state waits for
 * a job and then runs a block in a scope.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.ProduceStateScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

private const val DATA_STORE_BUG_MESSAGE =
    "This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542"

/**
 * Unchecked casts to generic types do not check element types here, so a mismatch shows up later
 * when a value is used.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun runCoroutineStateMachine(
    state: Int,
    seq: Any?,
    source: Any?,
    info: Any?,
) {
    when (state) {
        0 -> {
            val items = source as IndexedItems
            val listState = seq as LazyListState
            val selectedState = info as MutableStateFlow<Boolean>
            val index = items.selectedIndex
            // An index out of range, including -1, returns without scrolling and leaves the flag
            // unset.
            if (index < 0 || index >= items.items.size) return
            // The first scroll jumps straight to the item, later ones animate
            if (selectedState.value) {
                // The negative offset moves the item 120 pixels further along from the list start,
                // which leaves room before it.
                listState.animateScrollToItem(index, -120)
                return
            }
            listState.scrollToItem(index, -120)
            selectedState.value = true
        }

        1 -> {
            val store = info as DataStoreCore
            val collector = seq as FlowCollector<Any?>
            // The state is read inside the store's own coroutine context.
            val startState = withContext(store.scope.coroutineContext) { store.readState() }
            // A closed store ends the stream without emitting anything.
            when (startState) {
                is LoadedState -> collector.emit(startState.value)
                is UninitializedState -> error(DATA_STORE_BUG_MESSAGE)
                is ReadFailedState -> throw startState.readException
                is ClosedState -> return
                is InvalidState -> error(DATA_STORE_BUG_MESSAGE)
            }
            // Updates equal to the state already emitted are dropped, so its value is not sent
            // twice. The stream ends when the store closes. The collector count goes up on start
            // and down on completion, including on error or cancellation. A later read failure
            // throws its own exception.
            collector.emitAll(
                store.cache.flow
                    .onStart { store.onCollectorAdded() }
                    .takeWhile { it !is ClosedState }
                    .dropWhile { it == startState }
                    .map { if (it is ReadFailedState) throw it.readException else (it as LoadedState).value }
                    .onCompletion { store.onCollectorRemoved() },
            )
        }

        2 -> {
            val context = source as CoroutineContext
            val flow = seq as Flow<Any?>
            val producer = info as ProduceStateScope<Any?>
            // An empty context collects in the caller's context and skips the context switch; each
            // value overwrites producer.value, so only the latest one is kept.
            if (context == EmptyCoroutineContext) {
                flow.collect { producer.value = it }
            } else {
                withContext(context) { flow.collect { producer.value = it } }
            }
        }

        3 -> {
            val url = info as String
            val viewModel = seq as PlaylistImportViewModel
            // Only a successful Probe adds the playlist to the repository.
            when (val result = viewModel.prober.probe(url)) {
                is Probe -> {
                    viewModel.repository.addPlaylist(url)
                    viewModel.state.value = ImportSucceeded(result.channelCount)
                }
                is ProbeResult -> viewModel.state.value = ImportFailed(result.message.resolve(), result.reachable)
                // Both of these outcomes return the screen to idle.
                NoProbe, ProbeSkipped -> viewModel.state.value = ImportIdle
            }
        }

        else -> {
            // join suspends until the job finishes, whether it completed or was cancelled, and
            // does not rethrow its failure, so the block always runs after it.
            val scope = source as CoroutineScope
            (seq as Job).join()
            (info as suspend CoroutineScope.() -> Unit).invoke(scope)
        }
    }
}
