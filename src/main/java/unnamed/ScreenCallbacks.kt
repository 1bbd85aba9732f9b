package unnamed

/** The favourites editor's callbacks, in the order the player screen hands them over. */
class EditorCallbacks(
    @JvmField val a17: Action1, @JvmField val e5: SuspendBiFunction, @JvmField val a18: Action1, @JvmField val p1: ActionBlock, @JvmField val a19: Action1,
    @JvmField val onSettings: Action1, @JvmField val e6: SuspendBiFunction, @JvmField val p2: ActionBlock, @JvmField val onSwitch: ActionBlock,
)
