// Stand-in for Media3's TrackSelectionOverride (a group, b track indices).
package unnamed;

import java.util.AbstractCollection;

public final class TrackGroupInfo {
    public final TrackGroup a;
    public final AbstractCollection b;

    public TrackGroupInfo(TrackGroup group, AbstractCollection tracks) {
        this.a = group;
        this.b = tracks;
    }
}
