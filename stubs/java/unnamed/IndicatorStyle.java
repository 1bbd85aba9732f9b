// Stand-in for Compose's LayoutWeightElement under AboutContentLambda's name (weight is layout: ignored).
package unnamed;

public final class IndicatorStyle extends UiModifier {
    public IndicatorStyle(float weight, boolean fill) {
    }
}
