// Stand-in for Compose's Arrangement alignment lambda under AboutContentLambda's name.
package unnamed;

public final class AlignmentLambda {
    public AlignmentLambda(byte kind) {
    }
}
