// Stand-in for the TV Button composable: a focusable, clickable node around its content.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Buttons {
    private Buttons() {
    }

    public static void button(Function0 onClick, Modifier modifier, float scale, long background, long content, Color border, boolean a, boolean b, float c, Object shape,
            ComposableLambda body, Composer composer, int changed, int defaults) {
        UiNode.start(composer, (modifier == null ? ModifierCompanion.INSTANCE : modifier).then(Modifier.CLICK, onClick));
        body.invoke(composer, 0);
        composer.endGroup(true);
    }

    /** A modifier step that adds nothing this tree keeps. */
    public static Modifier rememberModifier(Composer composer, Modifier modifier) {
        return modifier;
    }
}
