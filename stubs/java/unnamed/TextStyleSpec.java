// Stand-in for Compose's TextStyle (text is not drawn, only kept).
package unnamed;

public final class TextStyleSpec {
    final FontWeight fontWeight;

    public TextStyleSpec() {
        this(null);
    }

    TextStyleSpec(FontWeight fontWeight) {
        this.fontWeight = fontWeight;
    }

    /** TextStyle.copy(color, fontWeight, ...), the mask naming the arguments left as they were. */
    public static TextStyleSpec copy(TextStyleSpec style, long color, FontWeight fontWeight, Object fontFamily, long fontSize,
            long letterSpacing, Object textAlign, int defaults) {
        return new TextStyleSpec(fontWeight != null ? fontWeight : style.fontWeight);
    }
}
