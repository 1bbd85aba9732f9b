// Stand-in for a merged holder: Compose's rowMeasurePolicy and padding (measuring is not done), and two of the player's mode screens: the guide (its issue joins it here; until then it shows nothing) and the audio tracks.
package unnamed;

public final class Layouts {
    private Layouts() {
    }

    public static RowPolicy rowPolicy(Object arrangement, VerticalAlignment alignment, Composer composer, int changed) {
        return new RowPolicy();
    }

    public static UiModifier padding(Modifier modifier, float start, float top, float end, float bottom) {
        return ModifierExt.ui(modifier);
    }

    public static UiModifier paddingExcept(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierExt.ui(modifier);
    }

    public static void groupEditor(Client viewModel, FocusCoordinator focus, SuspendBiFunction onPlay, ActionBlock onClose, Modifier modifier, Composer composer, int changed) {
    }

    /** The audio tracks of the playing channel; choosing one closes the panel. */
    public static void infoScreen(PlayerState playback, Action1 onChoose, Modifier modifier, Composer composer, int changed) {
        ScreenUi.panel(modifier, composer);
        for (Object track : playback.tracks) {
            ScreenUi.button(((AudioOption) track).label, () -> onChoose.invoke(track), null, composer);
        }
        composer.endGroup(true);
    }
}
