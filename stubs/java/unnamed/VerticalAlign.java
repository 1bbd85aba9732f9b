// Stand-in for Compose's Alignment.Vertical (a bias; layout is not done).
package unnamed;

public final class VerticalAlign {
    final float bias;

    VerticalAlign(float bias) {
        this.bias = bias;
    }
}
