// Stand-in for Compose's Text under its shrunk holder name: a node holding the text.
package unnamed;

public final class s33 {
    private s33() {
    }

    public static void b(String text, qq1 modifier, long color, long fontSize, long letterSpacing, TextAlign align,
            long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, Object onTextLayout, i43 style,
            us0 composer, int changed, int changed1, int defaults) {
        UiNode.start(composer, modifier == null ? nq1.a : modifier).text = text;
        composer.endGroup(true);
    }
}
