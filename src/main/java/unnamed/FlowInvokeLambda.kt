package unnamed

class FlowInvokeLambda(val source: FlowSource, val mode: Byte) : suspend (Any?) -> Unit {

    override suspend fun invoke(value: Any?) {
        // mode 0 wraps the input in an emitter, any other mode collects straight into the given collector
        when (mode) {
            // A value that is not a FlowInput fails the cast here before collection starts.
            0.toByte() -> source.collect(FlowEmitter(value as FlowInput))
            else -> source.collect(value as SuspendCollector)
        }
    }
}
