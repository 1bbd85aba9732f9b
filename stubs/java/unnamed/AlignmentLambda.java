// Stand-in for Compose's Arrangement alignment lambda.
package unnamed;

public final class AlignmentLambda {
    public AlignmentLambda(byte kind) {
    }
}
