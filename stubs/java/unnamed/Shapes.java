// Stand-in for a merged holder: Compose's CircleShape and RoundedCornerShape, and the app's border width.
package unnamed;

public final class Shapes {
    public static final float borderWidth = 1.0f;
    public static final RoundedShape circle = new RoundedShape(50f);

    private Shapes() {
    }

    public static RoundedShape rounded(float radius) {
        return new RoundedShape(radius);
    }
}
