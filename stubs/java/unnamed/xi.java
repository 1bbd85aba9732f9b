// Stand-in for Compose's Alignment.Horizontal under its shrunk name (a bias; layout is not done).
package unnamed;

public final class xi {
    final float bias;

    xi(float bias) {
        this.bias = bias;
    }
}
