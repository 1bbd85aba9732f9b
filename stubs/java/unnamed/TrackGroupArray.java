// Stand-in for Media3's TrackGroupArray (a length, a(i), b indexOf) and, under the same name in the player listener, Tracks (groups).
package unnamed;

import java.util.List;

public final class TrackGroupArray {
    public final int a;
    public final TrackGroup[] trackGroups;
    public final StringList groups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.a = trackGroups.length;
        this.trackGroups = trackGroups;
        this.groups = RegularImmutableList.EMPTY;
    }

    public TrackGroupArray(List entries) {
        this.groups = new RegularImmutableList(entries.toArray());
        this.trackGroups = new TrackGroup[entries.size()];
        for (int i = 0; i < trackGroups.length; i++) {
            trackGroups[i] = ((TrackEntry) entries.get(i)).group;
        }
        this.a = trackGroups.length;
    }

    public final TrackGroup a(int index) {
        return trackGroups[index];
    }

    public final int b(TrackGroup group) {
        for (int i = 0; i < a; i++) {
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
