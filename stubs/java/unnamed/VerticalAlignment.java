// Stand-in for Compose's Alignment.Vertical under AboutContentLambda's name (layout is not done).
package unnamed;

public final class VerticalAlignment {
    final float bias;

    VerticalAlignment(float bias) {
        this.bias = bias;
    }
}
