// Stand-in for Media3's TrackSelectionOverride.
package unnamed;

import java.util.AbstractCollection;

public final class TrackGroupInfo {
    public final TrackGroup mediaTrackGroup;
    public final AbstractCollection trackIndices;

    /**
     * No range check here; Media3 throws IndexOutOfBoundsException for an index outside the group.
     */
    public TrackGroupInfo(TrackGroup group, AbstractCollection tracks) {
        this.mediaTrackGroup = group;
        this.trackIndices = tracks;
    }
}
