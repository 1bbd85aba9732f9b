// Stand-in for Compose's FontWeight under its shrunk name: s = Normal, t = Medium, u = SemiBold.
package unnamed;

public final class lq0 {
    public static final lq0 s = new lq0(400);
    public static final lq0 t = new lq0(500);
    public static final lq0 u = new lq0(600);

    public final int weight;

    lq0(int weight) {
        this.weight = weight;
    }
}
