// Stand-in for Media3's Timeline.Window (a uid, e window start ms, f clock offset ms, k default position us, m/n first/last period).
package unnamed;

public class a53 {
    public static final Object p = new Object();
    public Object a = p;
    public long e = ExoPlayerImpl.TIME_UNSET;
    public long f = ExoPlayerImpl.TIME_UNSET;
    public long k;
    public int m;
    public int n;
}
