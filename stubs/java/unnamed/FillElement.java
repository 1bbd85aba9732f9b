// Stand-in for Compose's FillElement (size is layout: taken and ignored).
package unnamed;

public final class FillElement extends ModifierElement {
}
