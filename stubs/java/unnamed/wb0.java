// Stand-in for Kotlin's Float compare intrinsic under its shrunk holder name.
package unnamed;

public final class wb0 {
    private wb0() {
    }

    public static int a(float a, float b) {
        return Float.compare(a, b);
    }
}
