/*
 * Serves list items by index as UI modifiers, either directly or through an async ItemLoader.
 */
package unnamed;

import java.util.List;

public final class LazyItemList {
    public final List layoutLookup;
    public final TimeTracker animationHost;

    public LazyItemList(List items) {
        // Throws NullPointerException for a null list.
        items.getClass();
        this.layoutLookup = items;
        this.animationHost = new TimeTracker(0);
    }

    public final UiModifier loadItem(int index) {

        Object item = this.layoutLookup.get(index);
        // Each item must be an ItemContent, or the cast throws ClassCastException.
        return UiHelpers.wrapModifierC(ModifierDefaults.EMPTY, (ItemContent) item);
    }

    public final UiModifier loadItemAsync(int index) {
        return ContextUtils.async(ModifierDefaults.EMPTY, new ItemLoader(this, index, (byte) 1));
    }
}
