package unnamed;

/** The channel list's strings (StringTable implements them). */
public interface ChannelListStrings {
    /** Title while marking favourites. */
    String m5();

    /** Footer while marking favourites. */
    String O0();

    /** Compact footer without groups. */
    String w1(WindowSize mode);

    /** Compact footer with groups. */
    String y0(WindowSize mode);

    /** Badge while marking favourites. */
    String x();

    /** Detail footer without groups. */
    String v4();

    /** Detail footer with groups. */
    String R4();

    /** Tag of a live preview. */
    String f6();

    /** Tag of a timeshifted preview. */
    String P0();

    /** Heading of the side panel. */
    String l3();

    /** Catch-up days of the side panel's channel. */
    String l0(int days);

    /** No catch-up. */
    String R0();

    /** "Page x of y". */
    String c6(int page, int pages);

    /** The channel count. */
    ia2 K2();
}
