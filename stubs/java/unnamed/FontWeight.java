// Stand-in for Compose's FontWeight.
package unnamed;

public final class FontWeight {
    public static final FontWeight Normal = new FontWeight(400);
    public static final FontWeight Medium = new FontWeight(500);
    public static final FontWeight SemiBold = new FontWeight(600);

    public final int weight;

    /**
     * No 1..1000 range check here, unlike Compose, which throws.
     */
    FontWeight(int weight) {
        this.weight = weight;
    }
}
