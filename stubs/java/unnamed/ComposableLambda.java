// Stand-in for Compose's ComposableLambda: a composable body run in its own restart group.
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2<Object, Object, Object>, Holder {
    private final int key;
    Object block;

    public ComposableLambda(int key, boolean tracked, Object block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((Function2) block).invoke(c, changed);
        c.endRestartGroup();
        return result;
    }

    /** A composable with one parameter: (value, composer, changed). */
    @Override
    public Object invoke(Object value, Object composer, Object changed) {
        Composer c = (Composer) composer;
        c.startRestartGroup(key);
        Object result = ((kotlin.jvm.functions.Function3) block).invoke(value, c, changed);
        c.endRestartGroup();
        return result;
    }
}
