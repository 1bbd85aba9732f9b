// Stand-in for Compose's Arrangement.spacedBy under its shrunk name (spacing is layout: taken and ignored).
package unnamed;

public final class ec {
    public ec(float space, y3 alignment) {
    }
}
