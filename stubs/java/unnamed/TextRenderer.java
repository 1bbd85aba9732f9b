// Stand-in for Compose's Text under AboutContentLambda's holder name.
package unnamed;

public final class TextRenderer {
    private TextRenderer() {
    }

    public static void text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, Object align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, TextAppearance style, Composer composer, int changed, int changed1, int defaults) {
        // Align and style are dropped here, unlike Compose's Text, which applies both.
        Texts.Text(text, modifier, color, fontSize, letterSpacing, null, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, null, composer, changed, changed1, defaults);
    }
}
