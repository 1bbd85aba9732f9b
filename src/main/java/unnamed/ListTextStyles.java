package unnamed;

/** Text styles of the channel list and guide overlay. */
public final class ListTextStyles {
    /** Logo. */
    public static final TextStyleSpec logo = new TextStyleSpec(FontWeight.SemiBold);
    /** Row and card numbers. */
    public static final TextStyleSpec number = new TextStyleSpec(FontWeight.Medium);
    /** Small captions: page label, counter. */
    public static final TextStyleSpec counter = new TextStyleSpec(FontWeight.Normal);
    /** Tags and headings. */
    public static final TextStyleSpec tag = new TextStyleSpec(FontWeight.SemiBold);
    /** Captions and footers. */
    public static final TextStyleSpec caption = new TextStyleSpec(FontWeight.Normal);
    /** Row and card titles. */
    public static final TextStyleSpec title = new TextStyleSpec(FontWeight.Normal);
    /** Header titles and pager arrows. */
    public static final TextStyleSpec header = new TextStyleSpec(FontWeight.SemiBold);
    /** Chip labels and stars. */
    public static final TextStyleSpec chip = new TextStyleSpec(FontWeight.Normal);
    /** Subtitles: now-programme. */
    public static final TextStyleSpec subtitle = new TextStyleSpec(FontWeight.Normal);

    private ListTextStyles() {
    }
}
