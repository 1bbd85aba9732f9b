// Stand-in for Media3's MediaMetadata (C = EMPTY).
package unnamed;

public final class lo1 {
    public static final lo1 C = new lo1();
}
