// Stand-in for an item with a numbered track (a KeyComparator kind).
package unnamed;

public final class ChannelEntry {
    public Track track;

    public static final class Track {
        public int number;
    }
}
