// Stand-in for Media3's Label (language, value).
package unnamed;

public final class Label {
    public final String language;
    public final String value;

    /** Compose's Text, which the shrinker merged under this name: a node holding the text. */
    public static void draw(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlign align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        Texts.Text(text, modifier, color, fontSize, letterSpacing, align, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }

    public Label(String language, String value) {
        this.language = language;
        this.value = value;
    }
}
