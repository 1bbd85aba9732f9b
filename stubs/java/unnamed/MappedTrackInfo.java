// Stand-in for Media3's MappingTrackSelector.MappedTrackInfo (a renderer count, b types, c groups, f unmapped).
package unnamed;

public final class MappedTrackInfo {
    public final int a;
    public final int[] b;
    public final TrackGroupArray[] c;
    public final TrackGroupArray f;

    public MappedTrackInfo(int[] rendererTypes, TrackGroupArray[] groups, TrackGroupArray unmapped) {
        this.a = rendererTypes.length;
        this.b = rendererTypes;
        this.c = groups;
        this.f = unmapped;
    }
}
