package unnamed;

import java.util.List;

/** A page of the channel list: its rows, page index, page count and the index of its first row. */
public final class ChannelListPage {
    public final List rows;
    public final int index;
    public final int count;
    public final int start;

    public ChannelListPage(List rows, int index, int count, int start) {
        this.rows = rows;
        this.index = index;
        this.count = count;
        this.start = start;
    }
}
