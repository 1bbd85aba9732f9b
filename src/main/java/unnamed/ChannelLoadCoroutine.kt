package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first

/**
 * The container's channel start: kind 0 (launched by the container) restores the stored selection,
 * kind 1 (the container's channelLocked) clears the stored last channel, kind 2 (the main screen's
 * effect) resumes the last channel.
 */
class ChannelLoadCoroutine(@JvmField val viewModel: PlayerViewModel, completion: Continuation<*>?, @JvmField val kind: Byte) : SuspendFunction2 {

    /** Runs as a suspend lambda (scope, continuation). */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (suspend {
            when (kind.toInt()) {
                0 -> restoreSelection()
                1 -> channelLocked()
                else -> markAutoResumedIfNeeded()
            }
        }).startCoroutineUninterceptedOrReturn(completion as Continuation<Any?>)

    suspend fun markAutoResumedIfNeeded(): Any {
        // Only the first call reads a snapshot to resume from
        val autoResumeSnapshot: LastSelection? = if (viewModel.autoResumeHandled) null else {
            // The flag is set before suspending, so a call made while this one waits also skips
            // the snapshot.
            viewModel.autoResumeHandled = true
            viewModel.dataStore.snapshots.first()
        }
        val flow = viewModel.guideRepository.status
        AutoResume.await(
            autoResumeSnapshot,
            flow,
            AutoResumeStarter(viewModel, 0),
            viewModel::markAutoResumed,
            viewModel::channelLocked,
            8000L
        )
        return Unit
    }

    suspend fun restoreSelection(): Any {
        val repository = viewModel.guideRepository
        val snapshot = viewModel.dataStore.snapshots.first()
        repository.restoreSelection(snapshot.group, snapshot.channelId, snapshot.favouriteIds)
        /* Waits for ChannelCollector, which has no body anywhere.
        // Only returns when the channel flow completes. Repeated values are dropped.
        Flows.distinct(MappedFlow(repository.channels, 1)).collect(ChannelCollector(viewModel, 1))
        */
        return Unit
    }

    suspend fun channelLocked(): Any {
        val dataStore = viewModel.dataStore
        /* Waits for ViewModelTask kind 3, which has no body anywhere.
        withContext(Dispatchers.Main.immediate, ViewModelTask(viewModel, null, 3))
        */
        viewModel.guideRepository.requestRefresh()
        dataStore.saveChannel("")
        dataStore.saveGroup("")
        dataStore.clearHistory()
        // Clearing the flag lets the next markAutoResumedIfNeeded read a snapshot again.
        viewModel.autoResumeHandled = false
        dataStore.saveProgram("")
        return Unit
    }
}
