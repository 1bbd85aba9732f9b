// Stand-in for Compose's Arrangement alignment lambda (the names AboutContentLambda and ReaderComposablesKt use).
package unnamed;

public final class AlignmentLambda {
    public AlignmentLambda(byte kind) {
    }
}
