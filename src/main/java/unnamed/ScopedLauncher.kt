/*
 * Acts as a suspend callable whose mode is set by the constructor. Given a ScopeHolder, it cleans
 * that holder up. Otherwise it runs a Delayed task in the receiver's context.
 */
package unnamed

private class ScopedLauncher private constructor(
    private val mode: Byte,
    private val scope: Any?
) {

    constructor(source: ScopeHolder) : this(0, source)

    constructor() : this(1, null)

    suspend operator fun invoke(receiver: Any?, argument: Any?): Any? {
        if (mode == 0.toByte()) {
            // Both arguments are ignored; only the captured holder is cleaned up
            val cleanup = scope as ScopeHolder
            cleanup.cleanUp()
            return Unit
        }
        val state = receiver as ScopedState
        // A closed state throws IllegalStateException.
        if (!state.closed.get()) {
            return ScopeCalls.runIn(
                state.context,
                Delayed(state, null, 1)
            )
        }
        error("This scope has already been closed.")
    }
}
