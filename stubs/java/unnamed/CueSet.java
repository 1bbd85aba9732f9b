// Stand-in for Media3's CueGroup.
package unnamed;

public final class CueSet {
}
