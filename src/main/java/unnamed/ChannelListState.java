package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The channel list's state, built by the player screen (the constructor takes these fields in
 * this order) and drawn by ReaderComposablesKt.
 */
public final class ChannelListState {
    /** Title of the list. */
    public final String title;
    /** The channels (ChannelItem), in list order. */
    public final List channels;
    /** Index in channels of the current row. */
    public final int currentIndex;
    /** Id of the playing channel, or null. */
    public final String playingId;
    /** Ids of the favourite channels. */
    public final Collection favouriteIds;
    /** Channel id to its NowNext. */
    public final Map nowNext;
    /** The playing channel's NowNext, for the preview card. */
    public final NowNext playingNowNext;
    /** The timeshift position (epoch seconds), null when live. */
    public final Long position;
    /** The group labels. */
    public final List groupLabels;
    /** The key hints of the footer (the list's menu sections). */
    public final List sections;
    /** The UI mode (the player screen's WindowSize), which picks the compact footer's hint. */
    public final WindowSize uiMode;
    /** Index in groupLabels of the selected group. */
    public final int selectedGroup;
    /** The player screen's hint text. */
    public final String hint;
    /** Rows per page. */
    public final int pageSize;
    /** The favourite count. */
    public final int favouriteCount;
    /** Favourite marking: rows show a star, the header and footer say so. */
    public final boolean marking;

    public ChannelListState(String title, List channels, int currentIndex, String playingId, Collection favouriteIds, Map nowNext,
            NowNext playingNowNext, Long position, List groupLabels, List sections, WindowSize uiMode, int selectedGroup, String hint,
            int pageSize, int favouriteCount, boolean marking) {
        this.title = title;
        this.channels = channels;
        this.currentIndex = currentIndex;
        this.playingId = playingId;
        this.favouriteIds = favouriteIds;
        this.nowNext = nowNext;
        this.playingNowNext = playingNowNext;
        this.position = position;
        this.groupLabels = groupLabels;
        this.sections = sections;
        this.uiMode = uiMode;
        this.selectedGroup = selectedGroup;
        this.hint = hint;
        this.pageSize = pageSize;
        this.favouriteCount = favouriteCount;
        this.marking = marking;
    }
}
