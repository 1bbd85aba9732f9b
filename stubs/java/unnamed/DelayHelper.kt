// Stand-in for a merged holder: Compose's materializeModifier (also of a ModifierChain) and border, the focus-request steps, and the main screen's menu overlay.
package unnamed

import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

object DelayHelper {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = modifier

    /** materializeModifier under MainContentLambda's name. */
    @JvmStatic
    fun createModifier(composer: Composer, modifier: Modifier): Modifier = modifier

    /** The main screen's menu overlay: its close and exit items (the home route adds its own above them). */
    @JvmStatic
    fun bindMenu(onDismiss: ActionBlock, onExit: ActionBlock, composer: Composer, changed: Int) {
        UiNode.start(composer, ModifierCompanion.INSTANCE.then(Modifier.CLICK, onDismiss)).text = Strings.current().closeLabel()
        composer.endGroup(true)
        UiNode.start(composer, ModifierCompanion.INSTANCE.then(Modifier.CLICK, onExit)).text = Strings.current().exitLabel()
        composer.endGroup(true)
    }

    @JvmStatic
    fun materialize(composer: Composer, modifier: ModifierChain): Modifier = modifier as Modifier

    @JvmStatic
    fun decorate(modifier: Modifier, width: Float, color: Long, shape: ShapeSpec): Modifier = modifier

    /** kotlinx.coroutines.delay under this holder's name. */
    @JvmStatic
    suspend fun delay(ms: Long) = kotlinx.coroutines.delay(ms)

    /** Requests focus until it is granted, at most [tries] times, [pauseMs] apart. */
    @JvmStatic
    suspend fun backoff(target: RetryTarget, tries: Int, pauseMs: Long) {
        repeat(tries) {
            if (target.requestFocus()) return
            delay(pauseMs)
        }
    }

    /** Requests focus after [ticks] turns of the main loop. */
    @JvmStatic
    suspend fun awaitTick(target: RetryTarget, ticks: Int) {
        repeat(ticks) { yield() }
        target.requestFocus()
    }
}
