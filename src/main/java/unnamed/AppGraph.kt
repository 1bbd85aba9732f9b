package unnamed

import tv.onyx.player.App

/** The app's startup graph: its component makes the startup task that App runs in onCreate. */
class AppGraph(@JvmField val component: Any)

fun appGraph(app: App): AppGraph = AppGraph(AppComponent(app))

class AppComponent(private val app: App) {
    fun startupTask(): () -> Any? = { ContainerFactory(app) }
}

/** Kind 5 of the merged task blocks: runs the startup task. */
class StartupTaskBlock(private val task: () -> Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = task()
}

suspend fun runTask(block: () -> Any?): Any = TaskResult(block())

class TaskResult(@JvmField val value: Any?)

/**
 * Makes what depends on the configuration, which App rebuilds on each configuration change:
 * the UI strings for the current locale.
 */
class ContainerFactory(private val app: App) {
    fun create(): Any = Strings.current()
}
