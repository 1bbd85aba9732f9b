package unnamed;

/** The channel list's strings (StringTable implements them). */
public interface ChannelListStrings {
    /** Title while marking favourites. */
    String markTitle();

    /** Footer while marking favourites. */
    String markFooter();

    /** Compact footer without groups. */
    String compactFooter(WindowSize mode);

    /** Compact footer with groups. */
    String compactGroupsFooter(WindowSize mode);

    /** Badge while marking favourites. */
    String markBadge();

    /** Detail footer without groups. */
    String detailFooter();

    /** Detail footer with groups. */
    String detailGroupsFooter();

    /** Tag of a live preview. */
    String liveTag();

    /** Tag of a timeshifted preview. */
    String timeshiftTag();

    /** Heading of the side panel. */
    String catchupHeading();

    /** Catch-up days of the side panel's channel. */
    String catchupDaysLabel(int days);

    /** No catch-up. */
    String noCatchupLabel();

    /** "Page x of y". */
    String pageLabel(int page, int pages);

    /** The channel count. */
    PluralString channelCount();
}
