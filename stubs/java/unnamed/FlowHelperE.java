// Stand-in for Compose's Key(nativeKeyCode) (keyId): the key code in the upper 32 bits.
package unnamed;

public final class FlowHelperE {
    private FlowHelperE() {
    }

    public static long keyId(int nativeKeyCode) {
        return ((long) nativeKeyCode) << 32;
    }
}
