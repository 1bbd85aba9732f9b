// Stand-in for Media3's Timeline.Period (the uid and window index it reads).
package unnamed;

public final class Period {
    public Object uid;
    public int windowIndex;
}
