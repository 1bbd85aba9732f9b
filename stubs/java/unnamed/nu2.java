// Stand-in for Compose's size modifiers under shrunk names (sizes are taken and ignored).
package unnamed;

public final class nu2 {
    /** fillMaxHeight() and fillMaxSize(). */
    public static final FillElement b = new FillElement();
    public static final FillElement c = new FillElement();

    private nu2() {
    }

    /** fillMaxWidth(fraction). */
    public static qq1 b(qq1 modifier, float fraction) {
        return modifier;
    }

    /** height. */
    public static qq1 c(qq1 modifier, float height) {
        return modifier;
    }

    /** size. */
    public static qq1 e(qq1 modifier, float size) {
        return modifier;
    }

    /** width. */
    public static qq1 g(qq1 modifier, float width) {
        return modifier;
    }
}
