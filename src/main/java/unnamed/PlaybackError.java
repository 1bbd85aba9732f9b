package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.functions.Function0;

/**
 * An error the player screen shows. The shrinker also stored statics under this name: the
 * list-of-one helper, Kotlin's buildList and listOf, Compose's LaunchedEffect/DisposableEffect,
 * and the player screen's context menu.
 */
public interface PlaybackError {
    /** The text the error banner shows. */
    String describe();

    static List errorFor(Object item) {
        return Collections.singletonList(item);
    }

    static ArrayList createListBuilder() {
        return new ArrayList();
    }

    static ArrayList build(ArrayList builder) {
        return builder;
    }

    static List listOf(ActionBlock first, ActionBlock second, ActionBlock third, ActionBlock fourth) {
        return Arrays.asList(first, second, third, fourth);
    }

    /** The context menu of an open list: compact lists leave out the numbers item. */
    static List menuItems(boolean compact, ActionBlock groups, ActionBlock edit, ActionBlock numbers, ActionBlock close) {
        return compact ? Arrays.asList(groups, edit, close) : Arrays.asList(groups, edit, numbers, close);
    }

    /** The context menu: one button per item, labelled by what the item opens; the first takes focus. */
    static void menuColumn(List items, AlignmentValue alignment, Modifier modifier, Composer composer, int changed) {
        UiNode.start(composer, ModifierCompanion.INSTANCE);
        RetryTarget first = ScreenUi.focusOnShow(composer);
        for (Object item : items) {
            ScreenUi.button(menuLabel(item), (ActionBlock) item, item == items.get(0) ? first : null, composer);
        }
        composer.endGroup(true);
    }

    private static String menuLabel(Object item) {
        StringTable strings = Strings.current();
        if (item instanceof ModeSetter) return strings.menuLabel(((ModeSetter) item).kind);
        if (item instanceof MenuAction) return ((MenuAction) item).kind == 1 ? strings.numbersLabel() : strings.closeLabel();
        return strings.editLabel();
    }

    /** LaunchedEffect(key, block). */
    static void launchedEffect(SuspendFunction2 block, Composer composer, Object key) {
        composer.launchedEffect(new Object[]{key}, (kotlin.jvm.functions.Function2) block);
    }

    static void launchedEffect2(Object key1, Object key2, SuspendFunction2 block, Composer composer) {
        composer.launchedEffect(new Object[]{key1, key2}, (kotlin.jvm.functions.Function2) block);
    }

    static void launchedEffect3(Object key1, Object key2, Object key3, SuspendFunction2 block, Composer composer) {
        composer.launchedEffect(new Object[]{key1, key2, key3}, (kotlin.jvm.functions.Function2) block);
    }

    static void launchedEffectKeys(Object[] keys, SuspendFunction2 block, Composer composer) {
        composer.launchedEffect(keys, (kotlin.jvm.functions.Function2) block);
    }

    /** DisposableEffect(key1, key2): effect returns what runs on dispose. */
    static void disposableEffect(Object key1, Object key2, Action1 effect, Composer composer) {
        composer.disposableEffect(new Object[]{key1, key2}, () -> (Function0<Object>) effect.invoke(null));
    }
}
