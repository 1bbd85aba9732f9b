// Stand-in for Media3's CueGroup.EMPTY_TIME_ZERO.
package unnamed;

public final class CueSets {
    public static final CueSet EMPTY = new CueSet();

    private CueSets() {
    }
}
