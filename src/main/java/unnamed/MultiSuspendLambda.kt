package unnamed

import kotlinx.coroutines.delay
import tv.onyx.player.App

class MultiSuspendLambda(
    val invoked: Any,
    val variant: Int,
) {
    /**
     * The variant picks the branch, and each branch casts invoked to its own type, so a mismatched
     * pair throws ClassCastException.
     */
    suspend fun invoke(receiver: Any?): Any? = when (variant) {
        0 -> {
            val app = invoked as App
            (appGraph(app).component as AppComponent).startupTask()
            val task = (appGraph(app).component as AppComponent).startupTask()
            val block = StartupTaskBlock(task, 5)
            (appGraph(app).component as AppComponent).startupTask()
            (runTask(block) as TaskResult).value
        }
        1 -> {
            val flag = invoked as FlagStore
            // The timer is awaited only while state holds a value, and state is cleared only after
            // the wait ends.
            if (flag.state.value != null) {
                awaitTimer(flag.timer)
                flag.state.value = null
            }
            Unit
        }
        2 -> {
            (invoked as RequestBuilder).sendAndAwait()
            Unit
        }
        3 -> {
            (invoked as PlaylistSource).load()
            Unit
        }
        4 -> {
            (invoked as EpgServiceHolder).run {
                try {
                    doRefresh()
                } finally {
                    inProgress = false
                }
            }
            Unit
        }
        // Unlike most branches, this returns the challenge result instead of Unit.
        5 -> (invoked as EpgHandshakeClient).requestChallenge()
        6 -> {
            settle(invoked as PanelState, null)
            Unit
        }
        7 -> {
            (invoked as PendingAction).execute()
            Unit
        }
        8 -> {
            val effects = invoked as Effects
            val effectStore = (effects.store as StoreHandle).inner as EffectStore
            // The event stream never completes, so this branch never returns normally.
            effectStore.events.collect(EffectsCollector(effects, 3))
        }
        9 -> {
            animateOffset(
                (invoked as OffsetHolder).offset as AnimatedOffset,
                0f,
                springSpec(stiffness = 400f, threshold = 0.5f),
                true,
            )
            Unit
        }
        10 -> (invoked as Client).repository.checkAll()
        11 -> runScoped(SourceBlock((invoked as RequestDispatcher).source, null, 25))
        12 -> {
            (invoked as Event2).await()
            Unit
        }
        13 -> {
            (invoked as SuspendCollector).collect()
            Unit
        }
        else -> {
            val helper = invoked as DelayHelper
            // If cancelled during this 2600 ms wait, state keeps its value.
            delay(2600L)
            helper.state.value = null
            Unit
        }
    }

}
