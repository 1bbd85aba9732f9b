// Stand-in for Compose's Alignment.Vertical under its shrunk name (a bias; layout is not done).
package unnamed;

public final class yi {
    final float bias;

    yi(float bias) {
        this.bias = bias;
    }
}
