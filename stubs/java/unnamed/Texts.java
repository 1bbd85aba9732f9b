// Stand-in for Compose's Text: a node holding the text.
package unnamed;

public final class Texts {
    private Texts() {
    }

    public static void Text(String text, Modifier modifier, long color, long fontSize, long letterSpacing, TextAlign align, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, TextStyleSpec style, Composer composer, int changed, int changed1, int defaults) {
        // Only the string is kept; Compose's styling arguments are ignored.
        UiNode.start(composer, modifier).text = text;
        composer.endGroup(true);
    }
}
