package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * The channel list's state, built by the player screen (its ChannelListState, whose constructor
 * takes these fields in this order) and drawn by ReaderComposablesKt.
 */
public final class dr {
    /** Title of the list. */
    public final String a;
    /** The channels (ChannelItem), in list order. */
    public final List b;
    /** Index in b of the current row. */
    public final int c;
    /** Id of the playing channel, or null. */
    public final String d;
    /** Ids of the favourite channels. */
    public final Collection e;
    /** Channel id to its NowNext. */
    public final Map f;
    /** The playing channel's NowNext, for the preview card. */
    public final NowNext g;
    /** The timeshift position (epoch seconds), null when live. */
    public final Long h;
    /** The group labels. */
    public final List i;
    /** The key hints of the footer (the list's menu sections). */
    public final List j;
    /** The UI mode (the player screen's WindowSize), which picks the compact footer's hint. */
    public final WindowSize k;
    /** Index in i of the selected group. */
    public final int l;
    /** The player screen's hint text. */
    public final String m;
    /** Rows per page. */
    public final int n;
    /** The favourite count. */
    public final int o;
    /** Favourite marking: rows show a star, the header and footer say so. */
    public final boolean p;

    public dr(String a, List b, int c, String d, Collection e, Map f, NowNext g, Long h, List i, List j, WindowSize k,
            int l, String m, int n, int o, boolean p) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
    }
}
