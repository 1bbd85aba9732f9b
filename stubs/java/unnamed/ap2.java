// Stand-in for a Kotlin comparison lambda (b compares two comparable values).
package unnamed;

public final class ap2 {
    public static final ap2 b = new ap2();

    public final Object i(Object left, Object right) {
        return p61.n((Comparable) left, (Comparable) right);
    }
}
