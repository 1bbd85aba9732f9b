package unnamed;

/**
 * A merged holder: Compose's Modifier.focusable, currentCompositeKeyHash and invalidApplier, the
 * settings screen (the settings issue joins it here; until then it shows nothing) and the
 * first-launch welcome.
 */
public final class DrawStyleBase {
    private DrawStyleBase() {
    }

    public static UiModifier focusable(Modifier modifier) {
        return modifier.then(Modifier.FOCUSABLE, null);
    }

    public static long currentKeyHash(Composer composer) {
        return composer.compoundKeyHash;
    }

    public static void invalidApplier() {
        throw new IllegalStateException("Invalid applier");
    }

    public static void settingsScreen(SettingsState state, SettingsCallbacks callbacks, Modifier modifier, boolean enabled, Composer composer, int changed) {
    }

    /** The first launch asks which UI mode to use. */
    public static void welcomeDialog(Action1 onChoose, Modifier modifier, Composer composer, int changed) {
        StringTable strings = Strings.get();
        ScreenUi.panel(modifier, composer);
        ScreenUi.text(strings.welcomeTitle(), composer);
        ScreenUi.text(strings.welcomeMessage(), composer);
        ScreenUi.button(strings.fullModeLabel(), () -> onChoose.invoke(WindowSize.Full), ScreenUi.focusOnShow(composer), composer);
        ScreenUi.button(strings.compactModeLabel(), () -> onChoose.invoke(WindowSize.Compact), null, composer);
        composer.endGroup(true);
    }
}
