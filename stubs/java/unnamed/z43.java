// Stand-in for Media3's Timeline.Period (b uid, c window index).
package unnamed;

public final class z43 {
    public Object b;
    public int c;
}
