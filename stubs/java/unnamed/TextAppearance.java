// Stand-in for Compose's TextStyle under AboutContentLambda's name (text is not drawn).
package unnamed;

public final class TextAppearance {
    final float size;

    public TextAppearance(float size) {
        this.size = size;
    }
}
