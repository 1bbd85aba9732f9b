// Stand-in for a merged holder: Compose's Arrangement constants and CircleShape.
package unnamed;

public final class Arrangements {
    public static final ArrangementLambda top = new ArrangementLambda((byte) 0);
    public static final ArrangementLambda start = new ArrangementLambda((byte) 1);
    public static final ArrangementLambda spaceBetween = new ArrangementLambda((byte) 2);
    public static final RoundedShape circle = Shapes.circle;

    private Arrangements() {
    }
}
