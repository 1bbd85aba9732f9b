// Stand-in for Compose's TextStyle under its shrunk name (text is not drawn, only kept): a = copy.
package unnamed;

public final class i43 {
    final lq0 fontWeight;

    i43(lq0 fontWeight) {
        this.fontWeight = fontWeight;
    }

    /** TextStyle.copy(color, fontWeight, ...), the mask naming the arguments left as they were. */
    public static i43 a(i43 style, long color, lq0 fontWeight, Object fontFamily, long fontSize, long letterSpacing,
            Object textAlign, int defaults) {
        return new i43(fontWeight != null ? fontWeight : style.fontWeight);
    }
}
