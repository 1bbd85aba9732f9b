package unnamed;

/** Text styles of the channel list and guide overlay. */
public final class ListTextStyles {
    /** Logo. */
    public static final i43 logo = new i43(lq0.u);
    /** Row and card numbers. */
    public static final i43 number = new i43(lq0.t);
    /** Small captions: page label, counter. */
    public static final i43 counter = new i43(lq0.s);
    /** Tags and headings. */
    public static final i43 tag = new i43(lq0.u);
    /** Captions and footers. */
    public static final i43 caption = new i43(lq0.s);
    /** Row and card titles. */
    public static final i43 title = new i43(lq0.s);
    /** Header titles and pager arrows. */
    public static final i43 header = new i43(lq0.u);
    /** Chip labels and stars. */
    public static final i43 chip = new i43(lq0.s);
    /** Subtitles: now-programme. */
    public static final i43 subtitle = new i43(lq0.s);

    private ListTextStyles() {
    }
}
