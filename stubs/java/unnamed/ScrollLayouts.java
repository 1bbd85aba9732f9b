// Stand-in for a merged holder: Compose's rememberScrollState and LazyRow.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ScrollLayouts {
    private ScrollLayouts() {
    }

    /** rememberScrollState. */
    public static ScrollState rememberScrollState(Composer composer) {
        // A plain remember: unlike Compose, which saves this state, nothing survives activity
        // recreation here.
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new ScrollState();
            composer.updateRememberedValue(remembered);
        }
        return (ScrollState) remembered;
    }

    /** LazyRow: every item is composed (nothing is off screen here), each in a group keyed by its index. */
    public static void lazyRow(UiModifier modifier, LazyListState state, Object contentPadding, Object arrangement, VerticalAlign alignment, Object fling,
            boolean reverse, Object overscroll, Function1 content, Composer composer, int changed, int defaults) {
        // State, padding, arrangement, alignment and reverse are ignored, unlike Compose's
        // LazyRow.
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
