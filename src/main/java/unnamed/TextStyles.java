/*
 * Eight shared styles, each built once with TextStyleSpec's no-argument constructor.
 */
package unnamed;

/** The app's text styles. */
public final class TextStyles {
    public static final TextStyleSpec title = new TextStyleSpec();
    public static final TextStyleSpec subtitle = new TextStyleSpec();
    public static final TextStyleSpec hint = new TextStyleSpec();
    public static final TextStyleSpec footer = new TextStyleSpec();
    public static final TextStyleSpec emphasized = new TextStyleSpec();
    public static final TextStyleSpec regular = new TextStyleSpec();
    public static final TextStyleSpec muted = new TextStyleSpec();
    public static final TextStyleSpec caption = new TextStyleSpec();

    /**
     * Private, so the class is never instantiated and callers use the static fields.
     */
    private TextStyles() {
    }
}
