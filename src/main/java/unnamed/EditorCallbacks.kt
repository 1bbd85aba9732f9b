package unnamed

/**
 * The favourites editor's callbacks, in the order the player screen hands them over, named by the
 * kinds of ViewModelCallback, EditorCallback and PreferenceAction they are: [onStar] (17) stars a
 * channel.
 */
class EditorCallbacks(
    @JvmField val onStar: Action1, @JvmField val onEditor5: SuspendFunction2, @JvmField val onAction18: Action1, @JvmField val onPreference1: ActionBlock, @JvmField val onAction19: Action1,
    @JvmField val onSettings: Action1, @JvmField val onEditor6: SuspendFunction2, @JvmField val onPreference2: ActionBlock, @JvmField val onSwitch: ActionBlock,
)
