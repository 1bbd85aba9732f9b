// Stand-in for a merged holder: Compose's rememberSaveableStateHolder and Material's SnackbarHost.
package unnamed;

public final class SampleUtils {
    private SampleUtils() {
    }

    public static NavControllerState rememberNavController(Composer composer) {
        // Plain remember: unlike rememberSaveableStateHolder, the holder is not saved and restored
        // with instance state.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new NavControllerState();
            composer.updateRememberedValue(remembered);
        }
        return (NavControllerState) remembered;
    }

    /** SnackbarHost(hostState, modifier): the current message, if any. */
    public static void bindNavigator(Navigator navigator, Modifier modifier, Composer composer, int changed) {
        String text = (String) navigator.message.getValue();
        if (text != null) {
            UiNode.start(composer, modifier == null ? ModifierCompanion.INSTANCE : modifier).text = text;
            composer.endGroup(true);
        }
    }
}
