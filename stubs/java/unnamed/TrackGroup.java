// Stand-in for Media3's TrackGroup (a length, c type, d formats; readable id, type, formats).
package unnamed;

public final class TrackGroup {
    public final String id;
    public final int type;
    public final int c;
    public final FormatInfo[] formats;
    public final FormatInfo[] d;
    public final int a;

    public TrackGroup(String id, int type, FormatInfo... formats) {
        this.id = id;
        this.type = type;
        this.c = type;
        this.formats = formats;
        this.d = formats;
        this.a = formats.length;
    }
}
