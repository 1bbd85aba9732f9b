// Stand-in for Compose's size modifiers (sizes are taken and ignored).
package unnamed;

public final class SizeModifiers {
    public static final FillElement fillMaxSize = new FillElement();
    public static final FillElement fillMaxHeight = new FillElement();

    private SizeModifiers() {
    }

    public static UiModifier fillMaxSize(Modifier modifier) {
        return ModifierExt.ui(modifier);
    }

    /**
     * Returns the chain as given, unlike Compose, whose width(w) adds an element that sets the
     * preferred width.
     */
    public static Modifier width(Modifier modifier, float width) {
        return modifier;
    }

    public static Modifier height(Modifier modifier, float height) {
        return modifier;
    }

    public static Modifier size(Modifier modifier, float size) {
        return modifier;
    }

    public static Modifier requiredHeight(Modifier modifier, float height) {
        return modifier;
    }

    public static UiModifier fillMaxWidth(UiModifier modifier, float fraction) {
        return modifier;
    }

    public static UiModifier size(UiModifier modifier, float size) {
        return modifier;
    }

    public static UiModifier width(UiModifier modifier, float width) {
        return modifier;
    }

    public static UiModifier height(UiModifier modifier, float height) {
        return modifier;
    }
}
