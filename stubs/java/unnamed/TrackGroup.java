// Stand-in for Media3's TrackGroup.
package unnamed;

public final class TrackGroup {
    public final String id;
    public final int type;
    public final FormatInfo[] formats;
    public final int length;

    public TrackGroup(String id, int type, FormatInfo... formats) {
        // Unlike Media3, empty formats are accepted and type is not derived from them.
        this.id = id;
        this.type = type;
        this.formats = formats;
        this.length = formats.length;
    }
}
