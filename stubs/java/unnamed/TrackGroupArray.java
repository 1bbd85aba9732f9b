// Stand-in for Media3's TrackGroupArray and, under the same name in the player listener, Tracks (groups).
package unnamed;

import java.util.List;

public final class TrackGroupArray {
    public final int length;
    public final TrackGroup[] trackGroups;
    public final StringList groups;

    public TrackGroupArray(TrackGroup... trackGroups) {
        this.length = trackGroups.length;
        this.trackGroups = trackGroups;
        this.groups = RegularImmutableList.EMPTY;
    }

    public TrackGroupArray(List entries) {
        this.groups = new RegularImmutableList(entries.toArray());
        this.trackGroups = new TrackGroup[entries.size()];
        for (int i = 0; i < trackGroups.length; i++) {
            trackGroups[i] = ((TrackEntry) entries.get(i)).group;
        }
        this.length = trackGroups.length;
    }

    public final TrackGroup get(int index) {
        return trackGroups[index];
    }

    public final int indexOf(TrackGroup group) {
        // Matches by identity, unlike Media3, which uses equals, so an equal but distinct group
        // gives -1 here.
        for (int i = 0; i < length; i++) {
            if (trackGroups[i] == group) {
                return i;
            }
        }
        return -1;
    }
}
