// Stand-in for a merged holder: Compose's Arrangement values, SubcomposeLayout, a no-op modifier step, and the app's about-row widgets.
package unnamed;

public final class DebugUtils {
    public static final ArrangementLambda columnArrangement = Arrangements.top;

    private DebugUtils() {
    }

    public static Modifier wrap(Modifier modifier) {
        return modifier;
    }

    public static final ArrangementLambda rowStart = Arrangements.start;
    public static final ArrangementLambda columnTop = Arrangements.top;

    /** A button: a focusable node showing its label; OK runs onClick. highlighted and filled are looks only. */
    public static void actionButton(String label, ActionBlock onClick, Object modifier, boolean highlighted, boolean filled, float width, Composer composer, int changed, int defaults) {
        Modifier m = modifier == null ? Modifier.EMPTY : (Modifier) modifier;
        UiNode.start(composer, m.then(Modifier.CLICK, onClick)).text = label;
        composer.endGroup(true);
    }

    /** A row's focus handle and its BACK key. */
    public static Modifier bindActions(Object label, AboutActions actions) {
        Modifier m = Modifier.EMPTY.then(Modifier.FOCUS_REQUESTER, label);
        return actions == null ? m : m.then(Modifier.KEY, actions);
    }

    /** A setting's title over its summary; checked (the row has focus) is a look only. */
    public static void switchRow(String title, String summary, boolean checked, Modifier modifier, Composer composer, int changed) {
        UiNode.start(composer, modifier);
        Texts.Text(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
        Texts.Text(summary, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 0);
        composer.endGroup(true);
    }

    /** SubcomposeLayout: its node only; items are subcomposed while measuring, which is not done here. */
    public static void hostContent(Observer state, ModifierChain modifier, SuspendFunction2 measure, Composer composer, int changed) {
        UiNode.start(composer, (Modifier) modifier);
        composer.endGroup(true);
    }
}
