// Stand-in for a merged holder: Compose's Updater.set and key-hash step, rememberScrollState and LazyRow.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class oy0 {
    private oy0() {
    }

    public static void B(e8 setter, Composer composer, Object value) {
        composer.apply(setter.setter, value);
    }

    /** The composite key hash is taken and ignored. */
    public static void w(Composer composer) {
    }

    /** rememberScrollState. */
    public static v91 x(Composer composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new v91();
            composer.updateRememberedValue(remembered);
        }
        return (v91) remembered;
    }

    /** LazyRow: every item is composed (nothing is off screen here), each in a group keyed by its index. */
    public static void d(UiModifier modifier, xd1 state, Object contentPadding, Object arrangement, VerticalAlign alignment, Object fling,
            boolean reverse, Object overscroll, nr0 content, Composer composer, int changed, int defaults) {
        UiNode.start(composer, modifier);
        Items items = new Items();
        content.invoke(items);
        for (int i = 0; i < items.content.size(); i++) {
            composer.startReplaceableGroup(i);
            items.content.get(i).invoke(i, composer, 0);
            composer.endGroup(false);
        }
        composer.endGroup(true);
    }

    /** LazyListScope: items(count) { index -> ... }. */
    public static final class Items {
        final List<Function3<Object, Object, Object, Object>> content = new ArrayList<>();

        public void items(int count, Function3<Object, Object, Object, Object> item) {
            for (int i = 0; i < count; i++) content.add(item);
        }
    }
}
