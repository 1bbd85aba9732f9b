// Stand-in for Compose's LayoutWeightElement (weight is layout: taken and ignored).
package unnamed;

public final class WeightModifier extends ModifierElement {
    public WeightModifier(float weight, boolean fill) {
    }
}
