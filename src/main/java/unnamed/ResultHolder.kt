package unnamed

/** A load's outcome as the mapping stages read it (stages 0 and 12): its result, with a value. */
class ResultHolder(@JvmField val result: LoadedValue?)

/** A loaded value. */
class LoadedValue(@JvmField val value: Any?)

/** An entry of a numbered list (stage 10 sizes its numbers). */
class ResultEntry(@JvmField val index: Int)

/** A content's state; only ContentReady carries one. */
sealed interface ContentState

class ContentReady(@JvmField val content: LoadedValue) : ContentState
