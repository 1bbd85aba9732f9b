// Stand-in for Compose's Alignment.Horizontal (a bias; layout is not done).
package unnamed;

public final class HorizontalAlign {
    final float bias;

    HorizontalAlign(float bias) {
        this.bias = bias;
    }
}
