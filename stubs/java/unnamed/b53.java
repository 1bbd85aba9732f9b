// Stand-in for Media3's Timeline under its shrunk name; the methods are Timeline's.
package unnamed;

public abstract class b53 extends Timeline {
}
