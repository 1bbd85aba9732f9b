// Stand-in for Compose's BiasAlignment under its shrunk name (layout is not done).
package unnamed;

public final class zi {
    final float horizontal;
    final float vertical;

    zi(float horizontal, float vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }
}
