package unnamed;

/** Text styles of the channel list and guide overlay. */
public final class ListTextStyles {
    /** Logo. */
    public static final i43 b = new i43(lq0.u);
    /** Row and card numbers. */
    public static final i43 e = new i43(lq0.t);
    /** Small captions: page label, counter. */
    public static final i43 h = new i43(lq0.s);
    /** Tags and headings. */
    public static final i43 i = new i43(lq0.u);
    /** Captions and footers. */
    public static final i43 j = new i43(lq0.s);
    /** Row and card titles. */
    public static final i43 o = new i43(lq0.s);
    /** Header titles and pager arrows. */
    public static final i43 p = new i43(lq0.u);
    /** Chip labels and stars. */
    public static final i43 r = new i43(lq0.s);
    /** Subtitles: now-programme. */
    public static final i43 s = new i43(lq0.s);

    private ListTextStyles() {
    }
}
