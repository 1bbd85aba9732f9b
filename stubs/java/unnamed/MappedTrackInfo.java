// Stand-in for Media3's MappingTrackSelector.MappedTrackInfo.
package unnamed;

public final class MappedTrackInfo {
    public final int rendererCount;
    public final int[] rendererTrackTypes;
    public final TrackGroupArray[] rendererTrackGroups;
    public final TrackGroupArray unmappedTrackGroups;

    /**
     * Unlike Media3, keeps no renderer names or track support.
     */
    public MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] groups, TrackGroupArray unmapped) {
        this.rendererCount = rendererTypes.length;
        this.rendererTrackTypes = rendererTypes;
        this.rendererTrackGroups = groups;
        this.unmappedTrackGroups = unmapped;
    }
}
