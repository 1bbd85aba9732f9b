// Stand-in for Compose's LayoutWeightElement under its shrunk name (weight is layout: taken and ignored).
package unnamed;

public final class ac1 extends ModifierElement {
    public ac1(float weight, boolean fill) {
    }
}
