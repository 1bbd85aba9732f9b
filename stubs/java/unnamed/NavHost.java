// Stand-in for Navigation3's NavDisplay: shows the last key's entry through the decorators; BACK pops while more than one key is on the stack.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * Ignores the modifier, alignment, scene strategy and all transition specs, so the top entry
 * appears at once with no animation, unlike NavDisplay.
 */
public final class NavHost {
    private NavHost() {
    }

    /** NavEntry: a key, its content key and its content. */
    public static final class Entry {
        public final Object key;
        public final Object contentKey;
        final ContentFunction content;

        Entry(Object key, Object contentKey, ContentFunction content) {
            this.key = key;
            this.contentKey = contentKey;
            this.content = content;
        }

        void content(Composer composer) {
            content.invoke(key, composer, 0);
        }
    }

    /** The keys shown last time, to tell the decorators which content keys were popped. */
    private static final class Shown {
        List<Object> contentKeys = new ArrayList<>();
    }

    public static void host(List backStack, Modifier modifier, Object contentAlignment, ActionBlock onBack, List decorators,
            Object sceneStrategy, Object sizeTransform, Object transitionSpec, Object popTransitionSpec, Object predictivePopTransitionSpec,
            Function1 entryProvider, Composer composer, int changed) {
        ContextUtils.setBackHandler(backStack.size() > 1, onBack, composer, 0);
        List<Entry> entries = new ArrayList<>();
        for (Object key : backStack) entries.add((Entry) entryProvider.invoke(key));
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerCompanion.Empty) {
            remembered = new Shown();
            composer.updateRememberedValue(remembered);
        }
        Shown shown = (Shown) remembered;
        List<Object> now = new ArrayList<>();
        for (Entry e : entries) now.add(e.contentKey);
        for (Object gone : shown.contentKeys) {
            if (!now.contains(gone)) {
                for (Object d : decorators) ((ContentEntry) d).onPop.invoke(gone);
            }
        }
        shown.contentKeys = now;
        // An empty stack throws IndexOutOfBoundsException here; NavDisplay rejects it earlier with
        // IllegalArgumentException.
        Entry top = entries.get(entries.size() - 1);
        composer.startReplaceableGroup(top.contentKey.hashCode());
        decorate(decorators, 0, top, composer);
        composer.endGroup(false);
    }

    /** The first decorator is the outermost. */
    private static void decorate(List decorators, int index, Entry entry, Composer composer) {
        if (index == decorators.size()) {
            entry.content(composer);
            return;
        }
        Entry inner = new Entry(entry.key, entry.contentKey, (k, c, ch) -> {
            decorate(decorators, index + 1, entry, (Composer) c);
            return kotlin.Unit.INSTANCE;
        });
        ((ContentEntry) decorators.get(index)).decorate.invoke(inner, composer, 0);
    }
}
