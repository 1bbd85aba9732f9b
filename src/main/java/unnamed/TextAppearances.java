/*
 * Three shared styles, each built once from a size: 20 title, 12 caption, 14 body.
 */
package unnamed;

/** The about rows' text styles. */
public final class TextAppearances {
    public static final TextAppearance title = new TextAppearance(20f);
    public static final TextAppearance caption = new TextAppearance(12f);
    public static final TextAppearance body = new TextAppearance(14f);

    private TextAppearances() {
    }
}
