package unnamed;

/** The settings screen and the first-launch welcome (the holder MediaUtils calls them through). */
public final class DrawStyleBase {
    private DrawStyleBase() {
    }

    /** The about rows: header (version, last update, refresh), banner, items and reset. */
    static void aboutRows(AboutState state, AboutStyles styles, AboutLabels labels, AboutActions actions, Composer composer) {
        for (byte kind = 0; kind < 3; kind++) {
            composer.startGroup(-1466003200 + kind);
            new AboutContentLambda(state, styles, labels, actions, kind).invoke(Boolean.FALSE, composer, 0);
            composer.endGroup(false);
        }
        composer.startGroup(-1466003197);
        new AboutContentLambda(styles, state, labels, actions).invoke(Boolean.FALSE, composer, 0);
        composer.endGroup(false);
    }
}
