package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ChannelLoadCoroutine(@JvmField val viewModel: PlayerViewModel) {

    suspend fun markAutoResumedIfNeeded(): Any {
        // Only the first call reads a snapshot to resume from
        val autoResumeSnapshot: ProgramPage? = if (viewModel.autoResumeHandled) null else {
            // The flag is set before suspending, so a call made while this one waits also skips
            // the snapshot.
            viewModel.autoResumeHandled = true
            (viewModel.settings.snapshots as MappedFlow).first() as ProgramPage?
        }
        val flow = viewModel.repository.currentChannel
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

    suspend fun loadAllChannels(): Any {
        val repository = viewModel.repository
        // A null snapshot fails the cast here.
        val snapshot = (viewModel.settings.snapshots as MappedFlow).first() as ProgramPage
        repository.restore(snapshot.sourceId, snapshot.groupId, snapshot.channels)
        // Only returns when the channel flow completes. Repeated values are dropped.
        Flows.distinct(MappedFlow(repository.channels, 1)).collect(ChannelCollector(viewModel, 1))
        return Unit
    }

    suspend fun channelLocked(): Any {
        val settings = viewModel.settings
        withContext(Dispatchers.Main.immediate, ViewModelTask(viewModel, null, 3))
        viewModel.repository.refresh()
        settings.saveChannel("")
        settings.saveGroup("")
        settings.clearHistory()
        // Clearing the flag lets the next markAutoResumedIfNeeded read a snapshot again.
        viewModel.autoResumeHandled = false
        settings.saveProgram("")
        return Unit
    }
}
