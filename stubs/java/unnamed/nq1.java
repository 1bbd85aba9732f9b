// Stand-in for Compose's Modifier.Companion (the empty modifier) under its shrunk name.
package unnamed;

public final class nq1 extends qq1 {
    public static final nq1 a = new nq1();

    private nq1() {
    }
}
