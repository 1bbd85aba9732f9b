/*
 * Wraps a suspend delegate and chooses what happens by variant. Variant 0 marks the result's
 * frozen flag. Variant 1 runs the delegate on a copy of the map and returns that copy. Any other
 * variant yields Unit.
 */
package unnamed

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

class MapCopyLambda(
    val delegate: suspend (Any?) -> Any?,
    val variant: Int,
) {
    suspend operator fun invoke(state: Any?): Any? = when (variant) {
        0 -> {
            // A result that is not a ProgrammesByChannel throws ClassCastException here.
            val result = delegate(state) as ProgrammesByChannel
            (result.frozenFlag.value as AtomicBoolean).set(true)
            result
        }
        1 -> {
            // The delegate works on a copy; the copy is returned whatever the delegate yields.
            val copy = ProgrammesByChannel(LinkedHashMap((state as ProgrammesByChannel).asMap()), false)
            delegate(copy)
            copy
        }
        else -> {
            delegate(state)
            Unit
        }
    }
}
