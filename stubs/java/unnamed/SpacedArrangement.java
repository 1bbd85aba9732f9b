// Stand-in for Compose's Arrangement.spacedBy (spacing is layout: taken and ignored).
package unnamed;

public final class SpacedArrangement {
    public SpacedArrangement(float space, AlignmentLambda alignment) {
    }
}
