package unnamed

/** The settings screen's callbacks, in the order the player screen hands them over. */
class SettingsCallbacks(
    @JvmField val a6: Action1, @JvmField val a7: Action1, @JvmField val a10: Action1, @JvmField val a8: Action1, @JvmField val a9: Action1,
    @JvmField val onSettings: Action1, @JvmField val a11: Action1, @JvmField val a12: Action1, @JvmField val a13: Action1, @JvmField val a14: Action1,
    @JvmField val a15: Action1, @JvmField val a16: Action1, @JvmField val p3: ActionBlock, @JvmField val p4: ActionBlock, @JvmField val onBack: ActionBlock,
    @JvmField val onReset: ActionBlock, @JvmField val onConfirm: ActionBlock, @JvmField val onSwitch: ActionBlock, @JvmField val p0: ActionBlock,
    @JvmField val filterMode: ActionBlock, @JvmField val onClose: ActionBlock,
)

/** The favourites editor's callbacks, in the order the player screen hands them over. */
class EditorCallbacks(
    @JvmField val a17: Action1, @JvmField val e5: SuspendBiFunction, @JvmField val a18: Action1, @JvmField val p1: ActionBlock, @JvmField val a19: Action1,
    @JvmField val onSettings: Action1, @JvmField val e6: SuspendBiFunction, @JvmField val p2: ActionBlock, @JvmField val onSwitch: ActionBlock,
)
