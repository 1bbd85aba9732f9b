// Stand-in for Compose's BorderModifierNodeElement (drawing is not done).
package unnamed;

public final class BorderModifierElement extends ModifierElement {
    public BorderModifierElement(float width, SolidColor brush, ShapeSpec shape) {
    }
}
