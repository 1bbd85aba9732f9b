// Stand-in for Compose's BoxWithConstraints.
package unnamed;

import kotlin.jvm.functions.Function3;

public final class BoxWithConstraints {
    private BoxWithConstraints() {
    }

    /** The content gets a scope with the Box's constraints; with no layout here they are unbounded. */
    public static void box(UiModifier modifier, BiasAlignment alignment, Function3 content, Composer composer, int changed) {
        UiNode.start(composer, modifier);
        content.invoke(new Scope(Float.POSITIVE_INFINITY), composer, 0);
        composer.endGroup(true);
    }

    /** BoxWithConstraintsScope: the largest height (dp) the content may take. */
    public static final class Scope {
        public final float maxHeight;

        Scope(float maxHeight) {
            this.maxHeight = maxHeight;
        }
    }
}
