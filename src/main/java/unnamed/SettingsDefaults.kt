package unnamed

/** Defaults of the settings that StageDispatcher does not spell out. */
object SettingsDefaults {
    @JvmField val extraSelection: Set<String> = emptySet()
}
