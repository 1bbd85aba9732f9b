// Stand-in for Compose's Modifier.padding (padding is layout: taken and ignored).
package unnamed;

public final class Paddings {
    private Paddings() {
    }

    public static ModifierChain symmetric(ModifierChain modifier, float horizontal, float vertical) {
        return modifier;
    }

    /** padding(start, top, end, bottom) with a mask of the defaulted sides. */
    public static Modifier withDefaults(Modifier modifier, float start, float top, float end, float bottom, int defaults) {
        return modifier;
    }
}
