package unnamed;

/** A long task's progress over the screen: its title and, when known, how far it is. */
public final class ProgressOverlay {
    private ProgressOverlay() {
    }

    public static void show(ProgressInfo progress, long accentColor, Modifier modifier, Composer composer, int changed) {
        ScreenUi.panel(modifier, composer);
        ScreenUi.text(progress.fraction == null ? progress.title : progress.title + "  " + Math.round(progress.fraction * 100) + "%", composer);
        composer.endGroup(true);
    }
}
