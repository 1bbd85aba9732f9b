/*
 * Implements one SuspendCollector whose handling of each emitted value is chosen by a kind byte
 * fixed at construction; holder and payload are cast to whatever that kind expects. Kinds 2 and 3
 * end collection by throwing a FlowAbortException that carries this wrapper. Kind 1 drops the
 * first value using a shared counter, and the default kind sends a single START command. The
 * two-argument constructor always builds kind 3.
 */
package unnamed

import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class StateSuspendWrapper : SuspendCollector {
    val kind: Byte
    val payload: Any?
    val holder: Serializable?

    constructor(predicate: suspend (Any?) -> Any?, holder: StateRef) {
        this.kind = 3
        this.payload = predicate
        this.holder = holder
    }

    constructor(holder: Serializable?, payload: Any?, kind: Byte) {
        this.kind = kind
        this.holder = holder
        this.payload = payload
    }

    // kind selects which collector behaviour runs for each emitted value
    override suspend fun apply(value: Any?) {
        when (kind) {
            0.toByte() -> updateTitle(value as String)
            1.toByte() -> {
                // the first value is skipped, later ones are forwarded
                val counter = holder as IntHolder
                if (counter.value >= 1) {
                    (payload as SuspendCollector).apply(value)
                } else {
                    counter.value += 1
                }
            }
            2.toByte() -> {
                // Each value is forwarded while the condition holds; the first value that fails it
                // aborts collection and is not forwarded.
                val condition = holder as ScopedLauncher
                val allowed = condition.invoke(value) as Boolean
                if (!allowed) throw FlowAbortException(this)
                (payload as SuspendCollector).apply(value)
            }
            3.toByte() -> {
                val ok = (payload as suspend (Any?) -> Any?).invoke(value) as Boolean
                // The matching value is stored in the StateRef before aborting, so the caller can
                // read it after catching the exception.
                if (ok) {
                    (holder as StateRef).value = value
                    throw FlowAbortException(this)
                }
            }
            else -> {
                val id = (value as Number).toInt()
                startOnce(id)
            }
        }
    }

    suspend fun updateTitle(title: String) {
        val primary = payload as PlayerViewModel
        val repository = primary.repository
        val ref = holder as StateRef
        val old = ref.value as String?
        ref.value = title
        // The new title is always recorded; the reset below runs only when a non-blank title
        // replaces a different non-blank one, for example "A" to "B", but not null to "A".
        if (old.isNullOrBlank() || title.isBlank() || old == title) return

        withContext(Dispatchers.Main.immediate, PlayerMainTask(primary, null, 3))
        repository.setFilterText("")
        repository.setSelectionText("")
        primary.switching = false
    }

    suspend fun startOnce(id: Int) {
        // Ids of zero or below are ignored, and the FlagHolder makes START go out at most once per
        // holder.
        if (id > 0) {
            val started = holder as FlagHolder
            if (!started.value) {
                started.value = true
                (payload as SuspendCollector).apply(ShareCommand.START)
            }
        }
    }
}
